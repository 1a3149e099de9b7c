/*
 * Holds one page of QuestionSeaDetailItem entries with int paging counters that read 0 when unset.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.entity.QuestionSeaDetailItem;

import java.util.List;

public class LineTestTopicResult extends BaseDataResult{

    public ResultData data;

    public class ResultData{
        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        public List<QuestionSeaDetailItem> data;//条目进来的全部数据
    }
}
