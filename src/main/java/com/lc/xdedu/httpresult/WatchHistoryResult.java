/*
 * Holds one page of ViewRecordItem entries; its int counters read 0 and its list null until
 * assigned.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.entity.ViewRecordItem;

import java.util.List;

public class WatchHistoryResult extends BaseDataResult{

    public ResultData data;

    public class ResultData{
        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        public List<ViewRecordItem> data;
    }
}
