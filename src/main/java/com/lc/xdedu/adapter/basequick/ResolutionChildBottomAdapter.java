/*
 * Draws the option rows of a multiple-choice explanation, labelling each row with a letter by its
 * position and marking the chosen wrong option and the correct option with icons. The three
 * setters store the marking state and each one redraws the whole list, so the marks follow
 * whatever values were set last.
 */
package com.lc.xdedu.adapter.basequick;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.xdedu.R;

import java.util.List;

/**
 * 选择题解析底部适配器
 */
public class ResolutionChildBottomAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private String[] arr = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * -1 matches no row position, so until a setter is called no row is marked.
     */
    private int right_answer = -1;
    private int you_answer = -1;
    private boolean isRight;

    public ResolutionChildBottomAdapter(List<String> data) {
        super(R.layout.item_industry_measure_expounding_child_bottom_view, data);
    }

    public void setRight_answer(int right_answer) {
        this.right_answer = right_answer;
        notifyDataSetChanged();
    }

    public void setRight(boolean right) {
        isRight = right;
        notifyDataSetChanged();
    }

    public void setYou_answer(int you_answer) {
        this.you_answer = you_answer;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The letter comes from the row's layout position, so row 0 shows A and row 2 shows C.
        helper.setText(R.id.item_content_tv, arr[helper.getLayoutPosition()]);

        ImageView tag = helper.getView(R.id.item_tag_img);
        tag.setImageResource(R.drawable.icon_checkbox_normal2);
        if (helper.getLayoutPosition() == you_answer && !isRight) {
            tag.setImageResource(R.mipmap.ct_cuo);
            helper.setText(R.id.item_content_tv, "");
        }
        // This check runs after the wrong-answer check, so if both indexes point at the same row
        // the correct icon wins. Example: right_answer 2, you_answer 0 and isRight false give a
        // wrong mark on row 0, a correct mark on row 2, and plain letters on the other rows.
        if (helper.getLayoutPosition() == right_answer) {
            tag.setImageResource(R.mipmap.ct_dui);
            helper.setText(R.id.item_content_tv, "");
        }
        helper.setText(R.id.item_tag_tv, item);
    }

}
