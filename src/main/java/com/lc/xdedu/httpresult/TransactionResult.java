/*
 * Carries a flat list of BuyDetailItem entries in data, with no paging counters.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.entity.BuyDetailItem;

import java.util.List;

public class TransactionResult extends BaseDataResult{
    public List<BuyDetailItem> data;
}
