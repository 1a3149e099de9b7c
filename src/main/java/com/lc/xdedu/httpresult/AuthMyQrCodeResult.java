/*
 * Carries an info, code and balance triple, all kept as strings, inside the non-static nested
 * ResultData.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;

public class AuthMyQrCodeResult extends BaseDataResult {
    public ResultData data;

    public class ResultData {
        public String info;
        public String code;
        public String balance;
    }
}
