/*
 * Binds a circle post's images in one of three ways, chosen by the size of item.imgs. An empty
 * list shows nothing, one image shows a single rounded view, and two or more show a nested
 * three-column grid driven by CircleImgItemAdapter. Every bind builds a new grid layout manager
 * and nested adapter for the row's RecyclerView, then fills them only in the grid case.
 */
package com.lc.xdedu.adapter.basequick;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.xdedu.R;
import com.lc.xdedu.entity.CircleDataItem;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;

import java.util.ArrayList;
import java.util.List;

public class CircleListAdapter extends BaseQuickAdapter<CircleDataItem, BaseViewHolder> {

    private Context context;

    public CircleListAdapter(Context context, List<CircleDataItem> data) {
        super(R.layout.item_circle_view, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, CircleDataItem item) {
        RoundedImageView itemImg = helper.getView(R.id.item_circle_single_img);
        FrameLayout imgsLayout = helper.getView(R.id.imgs_layout);
        ImageView playImg = helper.getView(R.id.item_circle_play_img);
        RecyclerView reCyclerView = helper.getView(R.id.item_circle_recyclerView);
        // Replacing the layout manager and adapter on each bind means a recycled row never keeps
        // grid images from the item it showed before.
        reCyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        CircleImgItemAdapter reCyclerViewAdapter = new CircleImgItemAdapter(context, new ArrayList<String>());
        reCyclerView.setAdapter(reCyclerViewAdapter);
        // 5 is the nested adapter's item animation duration.
        reCyclerViewAdapter.setDuration(5);
        // item.imgs must not be null. For example, three images show the grid and hide
        // imgs_layout, while one image does the reverse.
        if (item.imgs.size() == 0) {
            imgsLayout.setVisibility(View.GONE);
            reCyclerView.setVisibility(View.GONE);
        } else if (item.imgs.size() > 1) {
            reCyclerView.setVisibility(View.VISIBLE);
            imgsLayout.setVisibility(View.GONE);
            reCyclerViewAdapter.setNewData(item.imgs);
        } else {//单图
            reCyclerView.setVisibility(View.GONE);
            imgsLayout.setVisibility(View.VISIBLE);

            // Only the first entry is loaded, into itemImg.
            GlideLoader.getInstance().load(context, item.imgs.get(0), itemImg);

        }


    }
}
