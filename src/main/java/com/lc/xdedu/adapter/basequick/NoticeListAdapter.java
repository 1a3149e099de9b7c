/*
 * Binds each NoticeItem to an item_notice row by putting its title into title_txt; nothing else is
 * shown and no click targets are registered.
 */
package com.lc.xdedu.adapter.basequick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.xdedu.R;
import com.lc.xdedu.entity.NoticeItem;

import java.util.List;

public class NoticeListAdapter extends BaseQuickAdapter<NoticeItem, BaseViewHolder> {

    public NoticeListAdapter( List<NoticeItem> list) {
        super(R.layout.item_notice, list);
    }


    @Override
    protected void convert(BaseViewHolder helper, NoticeItem item) {
        helper.setText(R.id.title_txt,item.title);
    }
}
