/*
 * Lists area names for picking one, shows a check image on rows whose isChoose is set, and
 * forwards taps on a row's layout to the adapter's child-click listener.
 */
package com.lc.xdedu.adapter.basequick;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.xdedu.R;
import com.lc.xdedu.entity.AreaDataItem;

import java.util.List;

public class AreaListAdapter extends BaseQuickAdapter<AreaDataItem, BaseViewHolder> {
    public AreaListAdapter(List<AreaDataItem> data) {
        super(R.layout.item_area_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaDataItem item) {
        ImageView chooseImg = helper.getView(R.id.item_area_choose_img);
        // INVISIBLE, unlike GONE, keeps the image's space, so names stay aligned whether or not a
        // row is chosen.
        chooseImg.setVisibility(item.isChoose ? View.VISIBLE : View.INVISIBLE);
        helper.setText(R.id.item_area_name_tv, item.area_name);
        helper.addOnClickListener(R.id.item_area_layout);

    }
}
