/*
 * Binds one goods line of an order-details screen: image, name, optional attribute, quantity and
 * unit price. It also registers two child views as click targets for whoever listens to this
 * adapter's item-child clicks.
 */
package com.lc.xdedu.adapter.basequick;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.xdedu.R;
import com.lc.xdedu.entity.OrderDetailsGoodsItemData;
import com.lc.xdedu.utils.MoneyUtils;
import com.lc.xdedu.utils.TextUtil;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class MyOrderDetailsGoodItemAdapter extends BaseQuickAdapter<OrderDetailsGoodsItemData, BaseViewHolder> {

    private Context context;

    public MyOrderDetailsGoodItemAdapter(Context context, List<OrderDetailsGoodsItemData> list) {
        super(R.layout.item_order_details_goods_item_view, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsGoodsItemData item) {

        ImageView imageView = helper.getView(R.id.item_orderGoods_details_img);
        // With no file the drawable is cleared; otherwise a recycled row would keep showing the
        // previous item's image.
        if (!TextUtil.isNull(item.file)) {
            GlideLoader.getInstance().load(context, item.file, imageView);
        } else {
            imageView.setImageDrawable(null);
        }

        helper.setText(R.id.item_orderGoods_details_name_tv, item.goods_name);
        TextView cancleTv = helper.getView(R.id.item_orderGoods_details_cancle_tv);

        // INVISIBLE rather than GONE keeps the attribute line's space, so rows line up whether or
        // not an attribute exists.
        if (TextUtil.isNull(item.goods_attr)) {
            helper.getView(R.id.item_orderGoods_details_attr_tv).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.item_orderGoods_details_attr_tv).setVisibility(View.VISIBLE);
            helper.setText(R.id.item_orderGoods_details_attr_tv, item.goods_attr);
        }

        helper.setText(R.id.item_orderGoods_details_number_tv, "×" + item.quantity);
        //单价
        helper.setText(R.id.item_orderGoods_details_price_tv, MoneyUtils.getYMoney(item.single_price));

        // Both the row layout and the cancel view are reported through the adapter's
        // OnItemChildClickListener, and the listener tells them apart by view id.
        helper.addOnClickListener(R.id.item_orderGoods_details_layout);

        helper.addOnClickListener(R.id.item_orderGoods_details_cancle_tv);

    }
}
