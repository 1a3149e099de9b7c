package com.lc.xdedu.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds question fields plus a static helper that builds placeholder tag lists.
 */
public class QuestionSeaDetailBottomItem {
    public String id;
    public List<String> option;
    public String answer;
    public String subject;

    /**
     * Returns a new list on every call. For example, testData(3) yields titles 授课0, 授课1 and 授课2,
     * while a size of 0 or less yields an empty list.
     */
    public static List<HomeItemTagsItem> testData(int size) {
        List<HomeItemTagsItem> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            HomeItemTagsItem item = new HomeItemTagsItem();
            item.title = "授课" + i;
            list.add(item);
        }
        return list;
    }
}
