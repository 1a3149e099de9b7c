/*
 * Holds one page of LinuxItem entries inside data, together with its paging counters.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.entity.LinuxItem;

import java.util.List;

public class BasicsListResult extends BaseDataResult{
    public ResultData data;

    public class ResultData{
        /**
         * The four counters are ints, so each defaults to 0 and an absent value reads the same as
         * a real zero.
         */
        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        public List<LinuxItem> data;
    }
}
