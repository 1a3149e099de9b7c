/*
 * Holds one page of BalanceDetailItem entries with int paging counters that default to 0.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.entity.BalanceDetailItem;

import java.util.List;

public class MemberWalletResult extends BaseDataResult{

    public ResultData data;

    public class ResultData{
        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        public List<BalanceDetailItem> data;
    }
}
