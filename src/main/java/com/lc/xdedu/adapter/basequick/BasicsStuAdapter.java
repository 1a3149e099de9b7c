/*
 * Binds a course row with its title, introduction and a progress label whose text, icon and icon
 * padding depend on whether percentage is exactly "0".
 */
package com.lc.xdedu.adapter.basequick;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.xdedu.R;
import com.lc.xdedu.entity.BasicsStuItem;

import java.util.List;

public class BasicsStuAdapter extends BaseQuickAdapter<BasicsStuItem, BaseViewHolder> {

    public BasicsStuAdapter( List<BasicsStuItem> data) {
        super(R.layout.item_basics_stu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BasicsStuItem item) {
        // A percentage of "0" empties the label; any other value, such as "35", reads "继续观看35%".
        // percentage must not be null, because equals is called on it.
        helper.setText(R.id.myCourse_rate_txt,item.percentage.equals("0")?"":"继续观看"+item.percentage+"%");
        TextView view=helper.getView(R.id.myCourse_rate_txt);
        // The "0" case gets the hc_bf icon with no gap, and other values get hc_bofang 20 px from
        // the text.
        view.setCompoundDrawablePadding(item.percentage.equals("0")?0:20);
        Drawable drawable = mContext.getResources().getDrawable(item.percentage.equals("0")? R.drawable.hc_bf:R.drawable.hc_bofang);
        // setCompoundDrawables draws nothing without bounds, so the drawable is first sized to its
        // minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(drawable,null,null,null);
        helper.setText(R.id.myCourse_title_txt, TextUtils.isEmpty(item.title)?"-":item.title);
        helper.setText(R.id.introduce_txt, TextUtils.isEmpty(item.intro)?"":item.intro);
    }
}
