/*
 * Adapter Item for one course; prices are strings, type defaults to 0, and teacherarr starts empty
 * rather than null.
 */
package com.lc.xdedu.entity.phase2;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程类
 */
public class CourseBean extends Item{
    public String id;
    public String title;
    public String price;
    public String intro;
    public String oldprice;
    public int rich; // 是否是富文本 0 表示不是 1 表示是
    public int type = 0;
    public List<TeacherBean> teacherarr = new ArrayList<>();
}
