/*
 * Shows each string of a list as a tag row by writing it into the row's text view, with no click
 * handling or selection state.
 */
package com.lc.xdedu.adapter.basequick;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.xdedu.R;

import java.util.List;

public class HomeItemTagsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    public HomeItemTagsAdapter(Context context, List<String> beanList) {
        super(R.layout.item_home_tag_view, beanList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_tag_tv, item);
    }
}
