/*
 * Binds each QuestionSeaItem to an item_question_sea_content row, writing its title into one text
 * view addressed by a numeric id; no other field and no click target is bound.
 */
package com.lc.xdedu.adapter.basequick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.xdedu.R;
import com.lc.xdedu.entity.QuestionSeaItem;

import java.util.List;

public class QuestionSeaAdapter extends BaseQuickAdapter<QuestionSeaItem, BaseViewHolder> {

    public QuestionSeaAdapter(List<QuestionSeaItem> list) {
        super(R.layout.item_question_sea_content, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionSeaItem item) {

        helper.setText(2131297335,item.title);
    }
}
