/*
 * Holds one page of TabHomeChildListItem entries with total, per_page, current_page and last_page
 * int counters that default to 0.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.entity.TabHomeChildListItem;

import java.util.List;

public class CurrindexResult extends BaseDataResult {

    public ResultData data;

    public class ResultData{
        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        public List<TabHomeChildListItem> data;
    }
}
