package com.lc.xdedu.entity.phase2;

public class ReportBean {
    public String id; // 被举报类型 有帖子，有评论，有回复
    public String title; // 举报内容
    /**
     * Starts false for every new instance.
     */
    public boolean isChoose = false; // 是否被选中
}
