/*
 * Lists hot search entries as rows with a rank number and a title, and lets the hosting screen
 * react when a row is tapped.
 */
package com.lc.xdedu.adapter.basequick;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.xdedu.R;
import com.lc.xdedu.entity.SearchHotItemData;

import java.util.List;

/**
 * 热门搜索
 */
public class SearchHotAdapter extends BaseQuickAdapter<SearchHotItemData, BaseViewHolder> {
    private Context context;

    public SearchHotAdapter(Context context, List<SearchHotItemData> data) {
        super(R.layout.item_search_hot_view, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHotItemData item) {
        // The adapter position is shown with nothing added to it.
        helper.setText(R.id.item_hot_position_tv, helper.getAdapterPosition() + "");
        helper.setText(R.id.item_search_hot_tv, item.title);

        // Registers the row layout as a child-click target, so taps reach the item-child click
        // listener that the caller sets on this adapter.
        helper.addOnClickListener(R.id.item_search_history_layout);
    }
}
