/*
 * Carries a course's picture URL, explanation text, percentage and duration, all as strings.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;

public class CourseExplanationResult extends BaseDataResult{

    public ResultData data;

    public class ResultData{
        public String picurl;
        public String explain;
        /**
         * percentage and duration are kept as text, not numbers.
         */
        public String percentage;
        public String duration;
    }
}
