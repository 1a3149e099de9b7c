package com.lc.xdedu.entity.phase2;

import java.util.ArrayList;
import java.util.List;

public class DiscoverPLBean {
    public String headimgurl; // 头像
    public String truename;   // 名字
    public String create_time; // 时间
    public String content;     // 评论内容
    public String id;          // id

    // 点赞是否显示点赞的效果 只有加间评论才有，其他显示为0
    public int isthumbs; // 0 表示不显示 1 表示显示
    public int thumbs;  // 总计点赞个数 只有加间评论有

    public int guanfang; // 0 表示不是关方  1 表示是官方 只在盖楼回复中有用
    public String uid;

    /**
     * Starts empty, not null; each Refund names the reply it answers through rid and rname and
     * keeps its own uid.
     */
    public List<Refund> refundList = new ArrayList<>();
     public static class Refund {
        public String truename;
        public String rname; // 被回复的名字
        public String headimgurl;
        public String content;
        public String create_time;
        public String id;
        public String uid;
        public String rid; // 被回复的id
    }
}
