/*
 * Multi-type list entry for the BaseRecyclerViewAdapter library. getItemType returns itemType,
 * which defaults to 0, equal to ONE_BANNER, until set. imgs starts empty and title starts as an
 * empty string.
 */
package com.lc.xdedu.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewsTypeItem implements Serializable, MultiItemEntity {
    public static final int ONE_BANNER = 0;//一张大BANNER图
    public static final int ONE_IMG = 1;//一张图
    public static final int THREE_IMG = 2;//三张图
    public int itemType;

    public boolean isBanner;//是否是banner

    public String title = "";//文章标题
    public List<String> imgs = new ArrayList<>();//文章图片数组


    @Override
    public int getItemType() {
        return itemType;
    }
}
