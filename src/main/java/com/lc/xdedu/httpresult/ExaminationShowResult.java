/*
 * Carries an exam's id, classid, title, total count and exam time inside data.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;

public class ExaminationShowResult extends BaseDataResult{

    public ResultData data;

    public class ResultData{
        public String id;
        public String classid;
        public String title;
        public int total;
        /**
         * A long, so it holds values beyond the int range; it defaults to 0 when unset.
         */
        public long kstime;// 考试时间
    }
}
