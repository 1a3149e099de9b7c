/*
 * Fills an answer-sheet grid in which each cell shows its question number and is styled by whether
 * the item's ans field equals its answer field.
 */
package com.lc.xdedu.adapter.basequick;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.xdedu.R;
import com.lc.xdedu.entity.ResultAnswerItem;

import java.util.List;

/**
 * 答题卡适配器
 */
public class ResultAnswerSheetTagsAdapter extends BaseQuickAdapter<ResultAnswerItem, BaseViewHolder> {

    private Context context;

    public ResultAnswerSheetTagsAdapter(Context context, List<ResultAnswerItem> data) {
        super(R.layout.item_result_answer_sheet_tag_view, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResultAnswerItem item) {
        // Numbering starts at 1, so adapter position 0 shows "1".
        helper.setText(R.id.item_hot_search_tv, helper.getAdapterPosition() + 1+"");
        // equals is called on item.ans, so ans must not be null; a match picks the main-colour
        // background and main-colour text, and a mismatch picks the other background with red
        // text.
        helper.setBackgroundRes(R.id.item_hot_search_tv, item.ans.equals(item.answer) ? R.drawable.shape_main_solid_corners25 : R.drawable.shape_f7_solid_corners25);
        helper.setTextColor(R.id.item_hot_search_tv, item.ans.equals(item.answer) ? context.getResources().getColor(R.color.main_color) : context.getResources().getColor(R.color.red));
        helper.getView(R.id.item_hot_search_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
