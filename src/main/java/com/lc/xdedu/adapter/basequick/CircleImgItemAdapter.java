/*
 * Shows a grid of image strings and loads each one into item_circle_grid_img through GlideLoader,
 * using the context given at construction.
 */
package com.lc.xdedu.adapter.basequick;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.xdedu.R;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class CircleImgItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public CircleImgItemAdapter(Context context, List<String> data) {
        super(R.layout.item_circle_gridimg_view, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideLoader.getInstance().load(context, item, (ImageView) helper.getView(R.id.item_circle_grid_img));

    }
}
