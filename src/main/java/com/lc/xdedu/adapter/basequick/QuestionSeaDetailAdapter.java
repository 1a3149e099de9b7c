/*
 * Lists records, each showing a title and a label built from its percentage with a leading icon,
 * and registers item_new_goods_layout as a child click target.
 */
package com.lc.xdedu.adapter.basequick;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.xdedu.R;
import com.lc.xdedu.entity.QuestionSeaDetailItem;

import java.util.List;

public class QuestionSeaDetailAdapter extends BaseQuickAdapter<QuestionSeaDetailItem, BaseViewHolder> {

    public QuestionSeaDetailAdapter(List<QuestionSeaDetailItem> rows) {
        super(R.layout.item_view_record, rows);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionSeaDetailItem item) {

        // A percentage of "0" gives empty text, no icon padding and the hc_bf icon. Any other
        // value, for example "35", gives 继续观看35% with 20 px padding and hc_bofang.
        helper.setText(R.id.item_txt,item.percentage.equals("0") ? "" : "继续观看" + item.percentage + "%");

        TextView itemTxt = helper.getView(R.id.item_txt);
        //间距20
        itemTxt.setCompoundDrawablePadding(item.percentage.equals("0") ? 0 : 20);
        Drawable drawable= mContext.getResources().getDrawable(item.percentage.equals("0") ? R.drawable.hc_bf :  R.drawable.hc_bofang);
        // setCompoundDrawables draws with the drawable's own bounds, so these are set to its
        // minimum size first; a drawable without bounds would not appear.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        //设置到TextView的左边
        itemTxt.setCompoundDrawables(drawable,null,null,null);

        helper.setText(R.id.title_txt,TextUtils.isEmpty(item.title) ? "-" :item.title);

        helper.addOnClickListener(R.id.item_new_goods_layout);

    }
}
