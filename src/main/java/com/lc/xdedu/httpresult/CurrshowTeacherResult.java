/*
 * Carries an id and its TeacherIntroduceItem list, the same item type CourseNewDetailShowResult
 * uses for teacherarr.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.entity.TeacherIntroduceItem;

import java.util.List;

public class CurrshowTeacherResult extends BaseDataResult{

    public ResultData data;

    public class ResultData{
        public String id;
        public List<TeacherIntroduceItem> teacherarr;
    }
}
