/*
 * Carries an id and a schedule, a nested list of string lists whose inner length this type does
 * not fix.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;

import java.util.List;

public class CurrshowListResult extends BaseDataResult{

    public CurrshowListResult.ResultData data;

    public class ResultData{
        public String id;
        public List<List<String>> schedule;
    }

}
