/*
 * Holds one page of CouponItemData entries, with the paging wrapper in result instead of data.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.entity.CouponItemData;

import java.util.List;

public class CouponListResult extends BaseDataResult {
    public ResultData result;

    public class ResultData {
        /**
         * The counters are ints that default to 0 when not set.
         */
        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        public List<CouponItemData> data;
    }
}
