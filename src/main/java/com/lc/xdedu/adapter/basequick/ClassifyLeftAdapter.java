/*
 * Draws the left column of a category picker. The row whose isChecked is set gets dark bold text
 * on white, and the other rows get grey regular text on a transparent background. The adapter only
 * reads isChecked, so whoever changes the flags must rebind the rows for the highlight to move.
 */
package com.lc.xdedu.adapter.basequick;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.xdedu.R;
import com.lc.xdedu.entity.ClassifyLeftItem;

import java.util.List;

public class ClassifyLeftAdapter extends BaseQuickAdapter<ClassifyLeftItem, BaseViewHolder> {

    private Context context;

    public ClassifyLeftAdapter(Context context, List<ClassifyLeftItem> data) {
        super(R.layout.item_classify_left_view, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyLeftItem item) {
        LinearLayout linearLayout = helper.getView(R.id.left_classify_layout);
        TextView titleTv = helper.getView(R.id.item_left_title_tv);
        if (item.isChecked) {
            titleTv.setTextColor(context.getResources().getColor(R.color.text_black));
            // setFakeBoldText changes the TextView's own paint, so the unchecked branch has to
            // turn it off for a recycled row that was last bound as checked.
            titleTv.getPaint().setFakeBoldText(true);
            linearLayout.setBackgroundColor(context.getResources().getColor(R.color.white));

        } else {
            titleTv.setTextColor(context.getResources().getColor(R.color.text_gray_dark));
            titleTv.getPaint().setFakeBoldText(false);
            linearLayout.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }
        titleTv.setText(item.title);
    }
}
