// Pages of the picture viewer: one whole picture per URL, fitted to the screen.
package com.lc.xdedu.adapter.phase2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class PicDetailAdapter extends PagerAdapter {
    private List<String> urls;
    private Context context;

    public PicDetailAdapter(List<String> urls, Context context) {
        this.urls = urls;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages rather than throwing.
        return urls == null ? 0 : urls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the ImageView itself as the page key, so a page's view and its
        // key are the same object and an identity check is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Filling the container in both directions lets FIT_CENTER scale the whole picture into
        // the page, keeping its proportions.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        GlideLoader.getInstance().load(context, urls.get(position), imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the ImageView handed back by instantiateItem, so removing it undoes the
        // addView made there.
        container.removeView((View) object);
    }
}
