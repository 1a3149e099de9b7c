/*
 * Holds one page of OrderItemData entries, with the paging wrapper in result rather than data.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.entity.OrderItemData;

import java.util.List;

public class OrderListResult extends BaseDataResult {

    public ResultData result;

    public class ResultData {
        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        public List<OrderItemData> data;
    }
}
