/*
 * Enum of two share targets, each pairing a display name with a mipmap icon id.
 */
package com.lc.xdedu.entity;

import com.lc.xdedu.R;

import java.util.ArrayList;
import java.util.List;

public enum ShareItem {

    WXHY("微信好友", R.mipmap.share_wx_friend),

    WXPYQ("微信朋友圈", R.mipmap.share_wx_circle);

    public String name;

    public int imageId;

    ShareItem(String name, int imageId) {
        this.name = name;
        this.imageId = imageId;
    }

    /**
     * Builds a new list on every call, always with WXHY then WXPYQ, whatever isShowQr is.
     */
    public static List<ShareItem> GetList(boolean isShowQr) {
        List<ShareItem> list = new ArrayList<>();
        list.add(WXHY);
        list.add(WXPYQ);
        return list;
    }
}
