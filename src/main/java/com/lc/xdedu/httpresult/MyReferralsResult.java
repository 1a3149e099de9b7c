/*
 * Holds one page of RecommendRecordItem entries with total, per_page, current_page and last_page
 * int counters.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.entity.RecommendRecordItem;

import java.util.List;

public class MyReferralsResult extends BaseDataResult{
    public ResultData data;

    public class ResultData{
        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        public List<RecommendRecordItem> data;
    }

}
