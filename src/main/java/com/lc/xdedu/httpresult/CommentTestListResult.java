/*
 * Holds one page of MockTestItem entries, the same shape as LineTestTestResult.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.entity.MockTestItem;

import java.util.List;

public class CommentTestListResult extends BaseDataResult{

    /**
     * ResultData is a non-static inner class, so building one by hand needs an outer instance, as
     * in outer.new ResultData().
     */
    public ResultData data;

    public class ResultData {
        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        public List<MockTestItem> data;
    }
}
