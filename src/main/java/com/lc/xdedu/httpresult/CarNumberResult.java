/*
 * Carries a single int count in result, which reads 0 when unset.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;

public class CarNumberResult extends BaseDataResult {

    public int result;
}
