/*
 * Serializable post entry with author, text, time and a picture list; the integer flags and thumbs
 * count default to 0, user_id to an empty string, and picarr starts empty rather than null.
 */
package com.lc.xdedu.entity.phase2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CircleBean implements Serializable{
    public String headimgurl;
    public String truename;
    public String content;
    public String create_time;
    public String id;
    public int isthumbs = 0;
    public int isanonymous = 0;
    public int thumbs = 0; // 点赞个数
    public String user_id = "";

    public List<String > picarr = new ArrayList<>();
}
