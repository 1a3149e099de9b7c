package com.lc.xdedu.entity;

import com.lc.xdedu.base.BaseDataResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds one data payload to BaseDataResult, holding the result figures and the per-question
 * answers.
 */
public class CourseAccuracyResult extends BaseDataResult {
    public ResultData data;

    /**
     * Non-static inner class, so each instance belongs to an enclosing result. totalnum, rightnum
     * and nonum are ints, fraction and wrongnum are strings, and datika starts empty.
     */
    public class ResultData {
        public String kid;
        public String ytime;
        public String creat_time;
        public int totalnum;
        public int rightnum;
        public String fraction;
        public int nonum;
        public String wrongnum;
        public List<ResultAnswerItem> datika = new ArrayList<>();
    }
}
