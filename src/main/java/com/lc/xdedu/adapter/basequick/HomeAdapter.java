/*
 * Binds goods cards. Each row shows the item's image, its name and a yuan-prefixed price. Taps on
 * the card layout go to the adapter's child-click listener.
 */
package com.lc.xdedu.adapter.basequick;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.xdedu.R;
import com.lc.xdedu.entity.GoodItemData;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<GoodItemData, BaseViewHolder> {
    private Context context;
    public HomeAdapter(Context context, List<GoodItemData> beanList) {
        super(R.layout.item_home_goods_view, beanList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodItemData item) {
        ImageView imageView = helper.getView(R.id.item_home_goods_img);
        // Turns on GIF loading on the shared GlideLoader instance before every image load.
        GlideLoader.getInstance().setGifLoad(true);
        GlideLoader.getInstance().load(context, item.file, (ImageView) helper.getView(R.id.item_home_goods_img));

        helper.setText(R.id.item_home_goods_title_tv, item.goods_name);
        // The price is shop_price with a ¥ prefix, so "12.5" shows as ¥12.5.
        helper.setText(R.id.item_home_goods_price_tv, "¥" + item.shop_price);
        helper.addOnClickListener(R.id.item_home_goods_layout);
    }
}
