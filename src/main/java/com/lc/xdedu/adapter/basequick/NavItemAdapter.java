/*
 * Inflates item_home_nav_item_view for each NavIconItem; convert binds nothing, so each row shows
 * the layout exactly as defined, whatever the item holds.
 */
package com.lc.xdedu.adapter.basequick;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.xdedu.R;
import com.lc.xdedu.entity.NavIconItem;

import java.util.List;

public class NavItemAdapter extends BaseQuickAdapter<NavIconItem, BaseViewHolder> {

    private Context context;

    public NavItemAdapter(Context context, List<NavIconItem> list) {
        super(R.layout.item_home_nav_item_view, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NavIconItem item) {
    }
}
