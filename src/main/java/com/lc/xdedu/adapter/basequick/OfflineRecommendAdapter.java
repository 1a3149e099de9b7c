/*
 * Binds each OfflineRecommendItem to an item_offline_recommend row: content, creation time, money
 * formatted by MoneyUtils.getYMoney2, and three image views.
 */
package com.lc.xdedu.adapter.basequick;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.xdedu.R;
import com.lc.xdedu.entity.OfflineRecommendItem;
import com.lc.xdedu.utils.MoneyUtils;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class OfflineRecommendAdapter extends BaseQuickAdapter<OfflineRecommendItem, BaseViewHolder> {

    public OfflineRecommendAdapter(List<OfflineRecommendItem> list) {
        super(R.layout.item_offline_recommend, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OfflineRecommendItem item) {
        // The same item.url is loaded into all three avatar views; mContext is the context the
        // base adapter holds, so the constructor takes none.
        GlideLoader.getInstance().load(mContext, item.url, (ImageView) helper.getView(R.id.avatar_img));
        GlideLoader.getInstance().load(mContext, item.url, (ImageView) helper.getView(R.id.avatar_img2));
        GlideLoader.getInstance().load(mContext, item.url, (ImageView) helper.getView(R.id.avatar_img3));
        helper.setText(R.id.title_txt, item.content);
        helper.setText(R.id.create_time_txt, item.create_time);
        helper.setText(R.id.money_txt, MoneyUtils.getYMoney2(item.money));
    }
}
