/*
 * Shows each schedule item as a row in the item_schedule_test layout, with the item's title as the
 * heading and its intro as the subtitle text.
 */
package com.lc.xdedu.adapter.basequick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.xdedu.R;
import com.lc.xdedu.entity.ScheduleItem;

import java.util.List;

public class ScheduleAdapter extends BaseQuickAdapter<ScheduleItem, BaseViewHolder> {

    public ScheduleAdapter(List<ScheduleItem> data) {
        super(R.layout.item_schedule_test, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleItem item) {
        helper.setText(R.id.title_tv, item.title);
        helper.setText(R.id.sub_txt, item.intro);
    }


}
