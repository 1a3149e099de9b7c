/*
 * Shows answer-sheet question numbers as tags and tracks at most one selected tag through
 * current_position, where -1 means none. Selecting writes isSelect on the items and rebinds, and
 * convert turns isSelect into the main-colour or grey style. getCurrentId maps the current
 * position back to that item's id, or to an empty string when nothing is selected. Among the
 * public methods, only unSelectAllItem changes the selection.
 */
package com.lc.xdedu.adapter.basequick;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.xdedu.R;
import com.lc.xdedu.entity.AnswerSheetItem;

import java.util.List;

public class AnswerSheetTagsAdapter extends BaseQuickAdapter<AnswerSheetItem, BaseViewHolder> {
    private Context context;
    private int current_position = -1;

    public AnswerSheetTagsAdapter(Context context, List<AnswerSheetItem> data) {
        super(R.layout.item_answer_sheet_tag_view, data);
        this.context = context;
    }

    /**
     * 根据Position 选择对应Item
     *
     * @param position 索引
     */
    private void selectItemByPosition(int position) {
        current_position = position;
        // Clearing every other flag keeps the single-selection rule; for example, position 2 over
        // four items yields false, false, true, false. A position outside the list selects nothing
        // but is still stored in current_position.
        for (int i = 0; i < getData().size(); i++) {
            if (position == i) {
                getData().get(i).isSelect = true;
            } else {
                getData().get(i).isSelect = false;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 取消全选
     */
    public void unSelectAllItem() {
        current_position = -1;
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).isSelect = false;
        }
        notifyDataSetChanged();
    }

    public int getCurrent_position() {
        return current_position;
    }

    public String getCurrentId() {
        // current_position must still be a valid index into the data, because get throws if the
        // list shrank after a selection.
        return current_position == -1 ? "" : getData().get(current_position).id;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerSheetItem item) {
        // Prefixing "" turns the argument into a string, so a numeric num is shown as text instead
        // of being read as a resource id.
        helper.setText(R.id.item_hot_search_tv, "" + item.num);
        helper.addOnClickListener(R.id.item_hot_search_tv);
        if (item.isSelect) {
            helper.setBackgroundRes(R.id.item_hot_search_tv, R.drawable.shape_main_solid_corners25);
            helper.setTextColor(R.id.item_hot_search_tv, context.getResources().getColor(R.color.main_color));
        } else {
            helper.setBackgroundRes(R.id.item_hot_search_tv, R.drawable.shape_f7_solid_corners25);
            helper.setTextColor(R.id.item_hot_search_tv, context.getResources().getColor(R.color.ddd));

        }
    helper.getView(R.id.item_hot_search_tv).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        }
    });
    }
}
