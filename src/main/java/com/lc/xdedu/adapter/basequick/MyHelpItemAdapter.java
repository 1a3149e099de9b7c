/*
 * Binds each MyHelpItem to an item_my_help_view row, showing its drawable resource id as the icon
 * and its title as text; the list comes from the constructor and the base adapter calls convert
 * for each bound row.
 */
package com.lc.xdedu.adapter.basequick;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.xdedu.R;
import com.lc.xdedu.entity.MyHelpItem;

import java.util.List;

public class MyHelpItemAdapter extends BaseQuickAdapter<MyHelpItem, BaseViewHolder> {

    private Context context;

    public MyHelpItemAdapter(Context context, List<MyHelpItem> list) {
        super(R.layout.item_my_help_view, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyHelpItem item) {
        ImageView imageView = helper.getView(R.id.item_my_help_img);
        imageView.setImageResource(item.resId);
        helper.setText(R.id.item_my_help_title_tv, item.title);
    }

}
