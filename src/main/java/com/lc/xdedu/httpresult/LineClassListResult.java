/*
 * Holds one page of QuestionSeaItem entries, the same shape as CommentSeaListResult.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.entity.QuestionSeaItem;

import java.util.List;

public class LineClassListResult extends BaseDataResult{

    public ResultData data;
    public class ResultData{
        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        public List<QuestionSeaItem> data;
    }
}
