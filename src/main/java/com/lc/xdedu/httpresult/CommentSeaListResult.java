/*
 * Holds one page of QuestionSeaItem entries inside data, whose own data field is the item list.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.entity.QuestionSeaItem;

import java.util.List;

public class CommentSeaListResult extends BaseDataResult {
    /**
     * Null until assigned, so the paging counters are reachable only once this is set.
     */
    public ResultData data;

    public class ResultData {
        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        public List<QuestionSeaItem> data;
    }
}
