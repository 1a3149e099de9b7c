/*
 * Lists the share targets returned by ShareItem.GetList, and each row shows an icon and a name.
 * The isLink flag chooses the list once, at construction. Hodler inflates item_share and fills its
 * two @BindView fields for each row.
 */
package com.lc.xdedu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.xdedu.R;
import com.lc.xdedu.entity.ShareItem;
import com.zcx.helper.adapter.AppHolderAdapter;

public class ShareAdapter extends AppHolderAdapter<ShareItem, ShareAdapter.Hodler> {
    public ShareAdapter(Context context,boolean isLink) {
        super(context);
        setList(ShareItem.GetList(isLink));
    }

    public static class Hodler extends AppHolderAdapter.ViewHolder<ShareItem> {
        @BindView(R.id.share_image)
        ImageView image;
        @BindView(R.id.share_name)
        TextView name;

        protected Hodler(AppHolderAdapter adapter) {
            super(adapter);
        }
        @Override
        protected int resourceId() {
            return R.layout.item_share;
        }
        @Override
        protected void load(Context context, int position, View view, ShareItem item) {
            // imageId is used as a drawable resource id, so it must name an existing resource.
            image.setImageResource(item.imageId);
            name.setText(item.name);
        }
    }
}
