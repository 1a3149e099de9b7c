/*
 * Shows a news list whose rows take one of three layouts chosen by each item's type: a banner, a
 * single image or a three-image strip. The base multi-item adapter reads the type from each
 * NewsTypeItem and inflates the layout registered in the constructor, and convert then fills the
 * images according to that type.
 */
package com.lc.xdedu.adapter.basequick;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.xdedu.R;
import com.lc.xdedu.entity.NewsTypeItem;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class NewsTypeListAdapter extends BaseMultiItemQuickAdapter<NewsTypeItem, BaseViewHolder> {

    private Context context;

    public NewsTypeListAdapter(Context context, List<NewsTypeItem> list) {
        super(list);

        this.context = context;

        // These keys have to match the type values the items report: 0 is the banner, 1 a single
        // image and 2 the three-image strip.
        addItemType(0, R.layout.item_news_banner_view);
        addItemType(1, R.layout.item_news_one_view);
        addItemType(2, R.layout.item_news_three_view);

    }

    @Override
    protected void convert(BaseViewHolder helper, NewsTypeItem item) {
        switch (helper.getItemViewType()) {
            case 0:
                ImageView bannerIv = helper.getView(R.id.item_news_banner_img);

                // Banner and single-image rows use only the first image, so imgs needs at least
                // one entry.
                GlideLoader.getInstance().load(context, item.imgs.get(0), bannerIv);

                break;

            case 1:

                ImageView oneImg = helper.getView(R.id.item_news_one_img);

                GlideLoader.getInstance().load(context, item.imgs.get(0), oneImg);

                break;
            case 2:
                RoundedImageView imageView1 = helper.getView(R.id.item_news_img1);
                RoundedImageView imageView2 = helper.getView(R.id.item_news_img2);
                RoundedImageView imageView3 = helper.getView(R.id.item_news_img3);

                // With more than two images, all three slots are filled in order. Otherwise the
                // middle slot is hidden and the first two images go to the outer slots: with two
                // images, slot 1 gets imgs[0] and slot 3 gets imgs[1].
                imageView2.setVisibility(item.imgs.size() > 2 ? View.VISIBLE : View.GONE);

                if (item.imgs.size() > 2) {
                    GlideLoader.getInstance().load(context, item.imgs.get(0), imageView1);
                    GlideLoader.getInstance().load(context, item.imgs.get(1), imageView2);
                    GlideLoader.getInstance().load(context, item.imgs.get(2), imageView3);

                } else {
                    GlideLoader.getInstance().load(context, item.imgs.get(0), imageView1);
                    GlideLoader.getInstance().load(context, item.imgs.get(1), imageView3);
                }


                break;
        }
    }
}
