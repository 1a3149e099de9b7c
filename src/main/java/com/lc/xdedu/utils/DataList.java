// Tab icons of the main screens, in tab order. Entry i goes with title i of the tab titles.
package com.lc.xdedu.utils;

import com.lc.xdedu.R;

public class DataList {

    /** MainNavigationActivity (main_tab): home, recommend, my. */
    public static int[] mIconSelectIds = {
            R.mipmap.tab_home_on, R.mipmap.tab_recommend_on, R.mipmap.tab_my_on};
    public static int[] mIconUnselectIds = {
            R.mipmap.tab_home_off, R.mipmap.tab_recommend_off, R.mipmap.tab_my_off};

    /** MainNavigationActivity2 (main_tab2): practice, courses, discover, my. */
    public static int[] mIconSelectIds2 = {
            R.mipmap.tab_practice_on, R.mipmap.tab_course_on, R.mipmap.tab_discover_on, R.mipmap.tab_my_on};
    public static int[] mIconUnselectIds2 = {
            R.mipmap.tab_practice_off, R.mipmap.tab_course_off, R.mipmap.tab_discover_off, R.mipmap.tab_my_off};
}
