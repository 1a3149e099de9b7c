/*
 * Lists contact entries with their mobile number, name and date, and exposes the call button as a
 * clickable child view.
 */
package com.lc.xdedu.adapter.basequick;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.xdedu.R;
import com.lc.xdedu.entity.ViewContactsItem;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 查看联系方式
 */
public class ViewContactsAdapter extends BaseQuickAdapter<ViewContactsItem, BaseViewHolder> {

    private Context context;

    public ViewContactsAdapter(Context context, List<ViewContactsItem> data) {
        super(R.layout.item_view_contacts, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ViewContactsItem item) {
        RoundedImageView avatar_img = helper.getView(R.id.avatar_img);

        helper.setText(R.id.mobile_txt, item.mobile);
        helper.setText(R.id.name_txt, item.name);
        helper.setText(R.id.date_txt, item.date);
        // Taps on the call button go to the item-child click listener the caller sets on this
        // adapter, which receives the row position so the caller can look up the contact.
        helper.addOnClickListener(R.id.call_btn);
    }
}
