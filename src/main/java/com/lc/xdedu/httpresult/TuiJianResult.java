/*
 * Holds one page of CourseBean entries with total, per_page, current_page and last_page int
 * counters.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.entity.phase2.CourseBean;

import java.util.List;

public class TuiJianResult extends BaseDataResult {

    public ResultData data;

    public class ResultData{
        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        public List<CourseBean> data;
    }
}
