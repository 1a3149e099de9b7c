/*
 * Holds text helpers: a null-or-empty check that also accepts the literal "null", tab title
 * resizing for CommonTabLayout and SlidingTabLayout, and building simple HTML with a colored
 * segment. The resize methods loop over every tab and set the selected title larger than the rest.
 */
package com.lc.xdedu.utils;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * 空字符串处理
 */
public class TextUtil {

    /**
     * True for null, "" and the literal text "null"; whitespace such as " " counts as not null.
     */
    public static boolean isNull(String str){
        if(str==null||str.length()==0||str.equals("null")){

            return true;
        }

        return false;
    }
    /**
     * 字体大小切换
     */
    public static void updateTabView(Context context, CommonTabLayout tabView, int position) {
        // The selected tab gets 17sp and every other tab 14sp; each size goes through
        // ViewUtils.sp2px and is set in pixel units, so it is not scaled again.
        for(int i=0;i<tabView.getTabCount();i++){
            TextView title=tabView.getTitleView(i);
            if(i==position){

                title.setTextSize(TypedValue.COMPLEX_UNIT_PX,ViewUtils.sp2px(context,17));
            }else{

                title.setTextSize(TypedValue.COMPLEX_UNIT_PX,ViewUtils.sp2px(context,14));
            }
        }
    }
    /**
     * a is the selected tab's size and b the size of the others, both in sp, converted the same
     * way.
     */
    public static void updateTabView(Context context, CommonTabLayout tabView, int position,float a,float b) {
        for(int i=0;i<tabView.getTabCount();i++){
            TextView title=tabView.getTitleView(i);
            if(i==position){

                title.setTextSize(TypedValue.COMPLEX_UNIT_PX,ViewUtils.sp2px(context,a));
            }else{

                title.setTextSize(TypedValue.COMPLEX_UNIT_PX,ViewUtils.sp2px(context,b));
            }
        }
    }
    /**
     * 字体大小切换
     */
    public static void updateTabView(Context context, SlidingTabLayout tabView, int position) {
        // Same 17sp/14sp rule as the CommonTabLayout version, for a SlidingTabLayout.
        for(int i=0;i<tabView.getTabCount();i++){
            TextView title=tabView.getTitleView(i);
            if(i==position){

                title.setTextSize(TypedValue.COMPLEX_UNIT_PX,ViewUtils.sp2px(context,17));
            }else{

                title.setTextSize(TypedValue.COMPLEX_UNIT_PX,ViewUtils.sp2px(context,14));
            }
        }
    }
    /**
     * 颜色处理html
     * @param context
     * @param color
     * @param content
     * @param value
     * @param suffix
     * @return
     */
    public static Spanned getHtmlTextview(Context context, String color, String content, String value,String suffix) {
        // Wraps only value in a font tag: content "Total: ", color "#ff0000", value "5", suffix "
        // items" gives "Total: <font color='#ff0000'>5</font> items", which is then parsed into a
        // Spanned.
        return Html.fromHtml(content + "<font color='" + color + "'>" + value + "</font>"+suffix);
    }
    public static String getHtmlStr(Context context, String color, String content, String value,String suffix) {
        // Returns the same markup unparsed, so callers can join several pieces before parsing them
        // once.
        return content+"<font color='"+color+"'>"+value+"</font>"+suffix;
    }
}
