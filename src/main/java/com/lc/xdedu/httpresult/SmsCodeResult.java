/*
 * Carries the reply as one string in data, preset to empty rather than null.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;

public class SmsCodeResult extends BaseDataResult {
    public String data = "";
}
