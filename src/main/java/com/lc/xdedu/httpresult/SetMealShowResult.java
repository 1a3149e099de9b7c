/*
 * Carries a package id, title and its CoursePackageItem list under data.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.entity.CoursePackageItem;

import java.io.Serializable;
import java.util.List;

public class SetMealShowResult extends BaseDataResult implements Serializable{
    public Info data;

    /**
     * A non-static inner class, so serializing it also writes its outer SetMealShowResult, and
     * every setmeal element must itself be serializable.
     */
    public class Info implements Serializable  {
        public String id;
        public String title;
        public List<CoursePackageItem> setmeal;
    }
}
