/*
 * Binds a list of goods rows. Each row shows the image, name and formatted price inside a swipe
 * layout, with a checkbox shown only in edit mode. All rows share the edit flag, so setEdit flips
 * every row at once, while item.isSelected holds each row's tick. Taps on the checkbox, the delete
 * button and the row layout go to the adapter's child-click listener for the caller to handle.
 */
package com.lc.xdedu.adapter.basequick;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.xdedu.R;
import com.lc.xdedu.entity.MyCollectGoodsItem;
import com.lc.xdedu.utils.MoneyUtils;
import com.lc.xdedu.utils.TextUtil;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class MyCollectAdapter extends BaseQuickAdapter<MyCollectGoodsItem, BaseViewHolder> {
    private boolean isEdit;
    private Context context;

    public MyCollectAdapter(Activity context, List<MyCollectGoodsItem> beanList, boolean isEdit) {
        super(R.layout.item_my_collect_view, beanList);
        this.isEdit = isEdit;
        this.context = context;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollectGoodsItem item) {
        CheckBox checkBox = (CheckBox) helper.getView(R.id.item_collect_goods_checkbox);
        SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) helper.getView(R.id.collect_swipeMenuLayout);
        // GONE rather than INVISIBLE lets the rest of the row take the checkbox's space outside
        // edit mode.
        checkBox.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        checkBox.setChecked(item.isSelected);
        swipeMenuLayout.setSwipeEnable(true);
        if (!TextUtil.isNull(item.file)) {
            GlideLoader.getInstance().load(context, item.file, (ImageView) helper.getView(R.id.item_collect_goods_img));
        } else {
            ((ImageView) helper.getView(R.id.item_collect_goods_img)).setImageDrawable(null);
        }
        helper.setText(R.id.item_collect_goods_title_tv, item.goods_name);
        helper.setText(R.id.item_collect_goods_price_tv, MoneyUtils.getYMoney(item.shop_price));
        helper.addOnClickListener(R.id.item_collect_goods_checkbox);
        helper.addOnClickListener(R.id.item_collect_delete_tv);
        helper.addOnClickListener(R.id.item_collect_goods_layout);

    }
}
