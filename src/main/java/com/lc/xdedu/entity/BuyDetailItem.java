/*
 * Serializable record whose fields are all strings except the int type, including the jine amount,
 * classid, regionid and the existing percentage field.
 */
package com.lc.xdedu.entity;

import java.io.Serializable;

public class BuyDetailItem implements Serializable {
    public String id;
    public String title;
    public String jine;
    public int type;
    public String classid;
    public String regionid;
    public String chapter;
    public String content;
    public String create_time;
    public String percentage;//百分比
}
