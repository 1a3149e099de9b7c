/*
 * Binds one goods line inside an order-list row, showing image, name, optional attribute, quantity
 * as ×n and unit price. MyOrderAdapter creates one of these per order and listens for the row
 * click registered at the end.
 */
package com.lc.xdedu.adapter.basequick;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.xdedu.R;
import com.lc.xdedu.entity.OrderGoodsItemData;
import com.lc.xdedu.utils.MoneyUtils;
import com.lc.xdedu.utils.TextUtil;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class MyOrderGoodItemAdapter extends BaseQuickAdapter<OrderGoodsItemData, BaseViewHolder> {

    private Context context;

    public MyOrderGoodItemAdapter(Context context, List<OrderGoodsItemData> list) {
        super(R.layout.item_order_goods_item_view, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsItemData item) {

        ImageView imageView = helper.getView(R.id.item_orderGoods_img);
        // Clearing the drawable when file is empty stops a recycled row from showing an earlier
        // image.
        if (!TextUtil.isNull(item.file)){
            GlideLoader.getInstance().load(context,item.file,imageView);
        } else {
            imageView.setImageDrawable(null);
        }

        helper.setText(R.id.item_orderGoods_name_tv, item.goods_name);

        // INVISIBLE keeps the attribute line's height, so rows stay aligned.
        if (TextUtil.isNull(item.goods_attr)) {
            helper.getView(R.id.item_orderGoods_attr_tv).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.item_orderGoods_attr_tv).setVisibility(View.VISIBLE);
            helper.setText(R.id.item_orderGoods_attr_tv,item.goods_attr);
        }

        helper.setText(R.id.item_orderGoods_number_tv,"×"+item.quantity);

        helper.setText(R.id.item_orderGoods_price_tv, MoneyUtils.getYMoney(item.single_price));

        // MyOrderAdapter turns this child click into opening OrderDetailsActivity.
        helper.addOnClickListener(R.id.item_orderGoods_layout);

    }
}
