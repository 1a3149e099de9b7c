package com.lc.xdedu.entity;

/**
 * id is a String, so "0", "00" and "000" stay distinct values.
 */
public class AdvItemData {
    public String id;//用户对应的广告id，id数值是0，00或者000表示首页弹出广告
    public String img;//图片地址
    public int type;//是否开启，1:开启  2：关闭
}
