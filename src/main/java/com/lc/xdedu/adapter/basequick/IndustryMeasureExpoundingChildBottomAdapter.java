/*
 * Lists answer options for a question and labels the rows A, B, C and so on by layout position.
 * One chosen row is tracked in current_position. Callers change the choice through setCurrentItem
 * or setNewData and read it back as an index or as its letter. Row taps arrive through the
 * child-click id item_parent.
 */
package com.lc.xdedu.adapter.basequick;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.xdedu.R;

import java.util.List;

public class IndustryMeasureExpoundingChildBottomAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 means no row is chosen, so no row is drawn as selected.
     */
    private int current_position = -1;
    private String arr[] = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private String current_answer = "A";

    public IndustryMeasureExpoundingChildBottomAdapter(List<String> beanList, int position) {
        super(R.layout.item_industry_measure_expounding_child_bottom_view, beanList);
        current_position = position;
    }


    public void setNewData(List<String> beanList, int position) {
        current_position = position;
        setNewData(beanList);
    }

    public void setCurrentItem(int position) {
        current_position = position;
        notifyDataSetChanged();
    }

    public int getCurrent_position() {
        return current_position;
    }

    /**
     * Maps the chosen index to its letter, so index 2 gives C. It needs current_position between 0
     * and 25.
     */
    public String getCurrentAnswer() {
        return arr[current_position];
    }


    @Override
    protected void convert(BaseViewHolder helper, String s) {

        // The chosen row hides its letter and shows the selected checkbox instead; every other row
        // shows its letter.
        helper.setText(R.id.item_content_tv, helper.getLayoutPosition() == current_position ? "" : arr[helper.getLayoutPosition()]);
        ((ImageView) helper.getView(R.id.item_tag_img)).setImageResource(helper.getLayoutPosition() == current_position ? R.drawable.icon_checkbox_selected : R.drawable.icon_checkbox_normal2);

        helper.setText(R.id.item_tag_tv, s);
        helper.addOnClickListener(R.id.item_parent);
    }
}
