package com.lc.xdedu.entity;

import com.lc.xdedu.entity.phase2.TeacherBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable record of string fields id, title, duration, chapter, intro and percentage. Its
 * teacherarr list of TeacherBean starts empty rather than null.
 */
public class LinuxItem implements Serializable {
    public String id;
    public String title;
    public String duration;
    public String chapter;
    public String intro;
    public String percentage;

    public List<TeacherBean> teacherarr = new ArrayList<>();
}
