/*
 * Carries the total fee and trade number of a payment, both kept as strings.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;

public class GoPaymentResult extends BaseDataResult{
    public Info data;

    public class Info{
        public String total_fee;
        public String trade_no;//流水号
    }
}
