/*
 * Nests a PracticequestionsResult under data.list, so the inner page also carries every
 * BaseDataResult field.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;

public class PracticequestionsShowResult extends BaseDataResult{

    public ExaminationShowData data;

    public class ExaminationShowData{
        public PracticequestionsResult list;
    }
}
