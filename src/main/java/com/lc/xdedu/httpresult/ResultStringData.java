/*
 * Carries one string in result that starts empty rather than null.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;

public class ResultStringData extends BaseDataResult {

    public String  result = "";
}
