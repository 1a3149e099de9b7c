package com.lc.xdedu.entity;

import java.io.Serializable;

/**
 * Serializable record with an int type and id, headimgurl, truename, create_time and consume
 * strings.
 */
public class RecommendRecordItem implements Serializable {
    public String id;
    public int type;
    public String headimgurl;
    public String truename;
    public String create_time;
    public String consume;
}
