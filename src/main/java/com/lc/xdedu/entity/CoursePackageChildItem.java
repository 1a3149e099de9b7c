package com.lc.xdedu.entity;

import java.io.Serializable;

/**
 * Serializable child entry with a title, int type and tab, and a picurl.
 */
public class CoursePackageChildItem implements Serializable {
    public String title;
    public int type;
    public int tab;
    public String picurl;
}
