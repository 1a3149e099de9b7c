package com.lc.xdedu.entity;

import java.io.Serializable;

/**
 * Serializable record with an int type and id, money, content, url and create_time strings.
 */
public class OfflineRecommendItem implements Serializable {
    public String id;
    public int type;
    public String money;
    public String content;
    public String url;
    public String create_time;
}
