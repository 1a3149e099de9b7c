/*
 * Each row shows a subject and a nested list of its options, rendered by a new
 * QuestionSeaDetailBottomTagsAdapter built on every bind.
 */
package com.lc.xdedu.adapter.basequick;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.xdedu.R;
import com.lc.xdedu.entity.QuestionSeaDetailBottomItem;
import com.lc.xdedu.view.RootRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class QuestionSeaDetailBottomAdapter extends BaseQuickAdapter<QuestionSeaDetailBottomItem, BaseViewHolder> {

    public QuestionSeaDetailBottomAdapter(List<QuestionSeaDetailBottomItem> rows) {
        super(R.layout.item_question_sea_detail, rows);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionSeaDetailBottomItem item) {

        helper.setText(2131297335,item.subject);

        RootRecyclerView recyclerView = helper.getView(R.id.recyclerView);


        QuestionSeaDetailBottomTagsAdapter adapter = new  QuestionSeaDetailBottomTagsAdapter(new ArrayList<>());
        // The current answer is handed over before setNewData, so the options are bound with the
        // answer already known.
        adapter.setCurrent_answer(item.answer);
        // A new layout manager and adapter on each bind keep a recycled row from reusing the
        // previous question's options.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(item.option);
    }




}
