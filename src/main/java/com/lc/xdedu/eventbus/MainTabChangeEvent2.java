/*
 * Event carrying both a tab_pos integer and a class_id string, each set by its single constructor.
 */
package com.lc.xdedu.eventbus;

/**
 * 第二阶段切换主页面的碎片,只有课程有点击跳转
 */
public class MainTabChangeEvent2 {
    public int tab_pos;
    public String class_id;
    public MainTabChangeEvent2(int tab_pos,String class_id) {
        this.tab_pos = tab_pos;
        this.class_id = class_id;
    }
}
