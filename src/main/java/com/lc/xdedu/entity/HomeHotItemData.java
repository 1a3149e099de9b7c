package com.lc.xdedu.entity;

/**
 * Plain record pairing article_id with a title.
 */
public class HomeHotItemData {
    public String article_id;
    public String title;
}
