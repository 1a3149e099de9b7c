/*
 * Plain data holder for one home-tab list entry, with a static helper that builds placeholder tag
 * items.
 */
package com.lc.xdedu.entity;

import com.lc.xdedu.entity.phase2.TeacherBean;

import java.util.ArrayList;
import java.util.List;

public class TabHomeChildListItem {

    public String timeslot;
    public List<String> label;
    public String title;
    public String price;
    public List<TeacherBean> teacherarr = new ArrayList<>();
    public String id;
    public boolean is_price_visible;
    /**
     * Size 2 yields titles 授课0 and 授课1; zero or negative size yields an empty list.
     */
    public static  List<HomeItemTagsItem> testData(int size){
        List<HomeItemTagsItem> list = new ArrayList<>();
        for(int i = 0; i < size; i++){
            HomeItemTagsItem item = new HomeItemTagsItem();
            item.title = "授课" + i;
            list.add(item);
        }
        return list;
    }
}
