/*
 * Carries the login reply as one string in data, null until assigned.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;

public class LoginResult extends BaseDataResult {

    public String data;
}
