/*
 * Binds viewing-history rows: the watch percentage decides the progress text, its icon and its
 * padding, and the title, the intro and a row tap target are set as well.
 */
package com.lc.xdedu.adapter.basequick;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.xdedu.R;
import com.lc.xdedu.entity.ViewRecordItem;

import java.util.List;

public class ViewRecordAdapter extends BaseQuickAdapter<ViewRecordItem, BaseViewHolder> {
    public ViewRecordAdapter(List<ViewRecordItem> data) {
        super(R.layout.item_view_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ViewRecordItem item) {
        // item.percentage must not be null; "0" gives empty text, zero padding and the hc_bf icon,
        // while "45" shows "继续观看45%" with 20 px padding and the hc_bofang icon.
        helper.setText(R.id.percentage_txt, item.percentage.equals("0") ? "" : "继续观看" + item.percentage + "%");
        TextView percenttext = helper.getView(R.id.percentage_txt);
        percenttext.setCompoundDrawablePadding(item.percentage.equals("0") ? 0 : 20);
        Drawable d = mContext.getResources().getDrawable(item.percentage.equals("0") ? R.drawable.hc_bf : R.drawable.hc_bofang);
        // setCompoundDrawables draws nothing for a drawable that has no bounds, so the bounds are
        // first set from its minimum size.
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        percenttext.setCompoundDrawables(d, null, null, null);
        helper.setText(R.id.title_txt, TextUtils.isEmpty(item.title) ? "-" : item.title);
        helper.setText(R.id.detail_txt, item.intro);
        // The whole row layout is registered as a child-click target, so the caller's item-child
        // click listener handles taps that reopen a record.
        helper.addOnClickListener(R.id.item_new_goods_layout);
    }
}
