/*
 * Holds one page of ExaminationShowItem2 entries; data and its list start non-null, so data.data
 * is empty on a fresh object.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.entity.ExaminationShowItem2;

import java.util.ArrayList;
import java.util.List;

public class ResultionShowResult extends BaseDataResult {

    public ExaminationShowData data = new ExaminationShowData();

    /**
     * Static, unlike the inner classes elsewhere, so it can be created without an outer
     * ResultionShowResult.
     */
    public static class ExaminationShowData {
        public int total;
        public int per_page;
        public int current_page;
        public int last_page;

        public List<ExaminationShowItem2> data = new ArrayList<>();
    }
}
