/*
 * Plain holder of the string fields id, title, linkurl, intro and create_time.
 */
package com.lc.xdedu.entity.phase2;

/**
 * 发现中的头部
 */
public class PublishBean  {
    public String id;
    public String title;
    public String linkurl;
    public String intro;
    public String create_time;
}
