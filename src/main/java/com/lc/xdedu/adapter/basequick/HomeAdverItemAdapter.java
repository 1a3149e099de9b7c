/*
 * Fills one cell of an advert grid with the image at the item's img address, loaded through
 * GlideLoader. Tapping the image shows that same address in a short toast. HomeAdverListAdapter
 * creates one of these adapters for each page.
 */
package com.lc.xdedu.adapter.basequick;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.xdedu.R;
import com.lc.xdedu.entity.AdvItemData;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class HomeAdverItemAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<AdvItemData, BaseViewHolder> {
    private Context context;
    public HomeAdverItemAdapter(Context context, List<AdvItemData> beanList) {
        super(R.layout.item_viewpager_goods_view, beanList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AdvItemData item) {
        GlideLoader.getInstance().load(context,item.img,(ImageView)helper.getView(R.id.item_img1));
        // The listener is set again on every bind and replaces the one from the row's earlier
        // item, so the toast always matches the row's current data.
        helper.getView(R.id.item_img1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort( item.img);
            }
        });
    }
}
