/*
 * Shows each timetable entry as a row, where every item is a list of strings read by position.
 */
package com.lc.xdedu.adapter.basequick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.xdedu.R;

import java.util.List;

public class TimetableAdapter extends BaseQuickAdapter<List<String>, BaseViewHolder> {

    public TimetableAdapter(List<List<String>> data) {
        super(R.layout.item_mock_test, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, List<String> item) {
        // Index 0 is the title and index 1 the subtitle, so each list needs at least two elements
        // or get throws.
        helper.setText(R.id.title_tv, item.get(0));
        helper.setText(R.id.sub_txt, item.get(1));
    }
}
