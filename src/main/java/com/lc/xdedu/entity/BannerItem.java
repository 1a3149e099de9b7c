/*
 * Serializable banner record; its string fields start as empty strings, so unset ones read as ""
 * rather than null.
 */
package com.lc.xdedu.entity;

import java.io.Serializable;

public class BannerItem implements Serializable {
    public int id;
    public String title = "";
    public int type;
    public String picurl = "";
    public String linkurl = "";
    public String classid = "";
}
