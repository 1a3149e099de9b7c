/*
 * Carries a single id string inside data.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;

public class IndexConversionResult extends BaseDataResult{

    public Info data;
    public class Info{
        public String id;
    }
}
