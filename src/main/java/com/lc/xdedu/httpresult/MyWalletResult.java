/*
 * Carries one balance value, kept as a string, inside data.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;

public class MyWalletResult extends BaseDataResult{

    public MywalletData data;

    public class MywalletData{
        public String balance;
    }
}
