// Options of a question-sea question, lettered A to Z by row. The rows whose letter is in the
// correct answer (setCurrent_answer, e.g. "B" or "AC") show the selected box instead of the letter.
package com.lc.xdedu.adapter.basequick;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.xdedu.R;

import java.util.List;

public class QuestionSeaDetailBottomTagsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private String current_answer = "";

    public QuestionSeaDetailBottomTagsAdapter(List<String> data) {
        super(R.layout.item_industry_measure_expounding_child_bottom_view, data);
    }

    public void setCurrent_answer(String current_answer) {
        this.current_answer = current_answer == null ? "" : current_answer;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int position = helper.getLayoutPosition();
        String letter = position < LETTERS.length() ? String.valueOf(LETTERS.charAt(position)) : "";
        boolean answer = letter.length() > 0 && current_answer.contains(letter);
        helper.setText(R.id.item_content_tv, answer ? "" : letter);
        ((ImageView) helper.getView(R.id.item_tag_img)).setImageResource(answer ? R.drawable.icon_checkbox_selected : R.drawable.icon_checkbox_normal2);
        helper.setText(R.id.item_tag_tv, item);
    }
}
