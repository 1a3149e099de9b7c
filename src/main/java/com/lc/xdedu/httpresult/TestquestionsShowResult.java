/*
 * Holds one page of ExaminationShowItem entries; unlike ResultionShowResult, its wrapper and list
 * start null.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.entity.ExaminationShowItem;

import java.util.List;

public class TestquestionsShowResult extends BaseDataResult{

    public ExaminationShowData data;

    public class ExaminationShowData{
        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        public List<ExaminationShowItem> data;
    }

}
