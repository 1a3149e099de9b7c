package com.lc.xdedu.entity;

/**
 * One-field record holding a title; QuestionSeaDetailBottomItem.testData builds lists of it.
 */
public class HomeItemTagsItem {
    public String title;
}
