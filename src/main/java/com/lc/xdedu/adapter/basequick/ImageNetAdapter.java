/*
 * Feeds a banner carousel. Each page is a rounded image view inflated from the banner image
 * layout, and binding a page loads the BannerItem's picurl into it with GlideLoader.
 */
package com.lc.xdedu.adapter.basequick;

import android.content.Context;
import android.view.ViewGroup;

import com.lc.xdedu.R;
import com.lc.xdedu.adapter.viewholder.ImageHolder;
import com.lc.xdedu.entity.BannerItem;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class ImageNetAdapter extends BannerAdapter<BannerItem, ImageHolder> {
    private Context context;

    public ImageNetAdapter(Context context,List<BannerItem> data) {
        super(data);
        this.context = context;
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The cast needs the root of item_banner_image_view to be a RoundedImageView; any other
        // root type throws a ClassCastException here.
        RoundedImageView imageView = (RoundedImageView) BannerUtils.getView(parent, R.layout.item_banner_image_view);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, BannerItem data, int position, int size) {
        GlideLoader.getInstance().load(context,data.picurl,holder.imageView);
    }



}
