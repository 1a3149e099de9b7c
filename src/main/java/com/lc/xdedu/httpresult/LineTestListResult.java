/*
 * Holds one page of BasicsStuItem entries with total, per_page, current_page and last_page
 * counters inside data.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.entity.BasicsStuItem;

import java.util.List;

public class LineTestListResult extends BaseDataResult{

    public ResultData data;

    public class ResultData{
        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        public List<BasicsStuItem> data;//条目进来的全部数据
    }
}
