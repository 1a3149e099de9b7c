/*
 * Holds one page of MockTestItem entries, laid out like CommentTestListResult, with int counters
 * that default to 0.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.entity.MockTestItem;

import java.util.List;

public class LineTestTestResult extends BaseDataResult{

    public ResultData data;

    public class ResultData{
        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        public List<MockTestItem> data;
    }
}
