/*
 * Binds home course list rows: title, time slot, price, a flow-laid list of labels and a
 * horizontal list of teachers. Each bind builds new nested adapters and layout managers for the
 * two inner lists and fills them from the item's label and teacherarr lists.
 */
package com.lc.xdedu.adapter.basequick;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.xdedu.R;
import com.lc.xdedu.adapter.phase2.CourseTeacherAdapter;
import com.lc.xdedu.entity.TabHomeChildListItem;
import com.lc.xdedu.utils.MoneyUtils;
import com.lc.xdedu.view.FlowRecyclerView;
import com.library.flowlayout.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class TabHomeChildListAdapter extends BaseQuickAdapter<TabHomeChildListItem, BaseViewHolder> {
    private Context context;

    public TabHomeChildListAdapter(Context context, List<TabHomeChildListItem> data) {
        super(R.layout.item_home_child_view, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TabHomeChildListItem item) {
        helper.setText(R.id.title_tv, item.title);
        // An empty or null time slot shows "-", and the price below follows the same rule: only a
        // non-empty price is passed to MoneyUtils, and otherwise "-" is shown.
        helper.setText(R.id.content_tv, TextUtils.isEmpty(item.timeslot) ? "-" : item.timeslot);

        //价格赋值
        String price = !TextUtils.isEmpty(item.price) ? MoneyUtils.getYMoney2(item.price) : "-";
        helper.setText(R.id.price_tv, price);
        //标签
        HomeItemTagsAdapter tagsAdapter = new HomeItemTagsAdapter(context, new ArrayList<>());
        FlowRecyclerView flow = helper.getView(R.id.tagRecyclerView);
        flow.setLayoutManager(new FlowLayoutManager());
        flow.setAdapter(tagsAdapter);
        tagsAdapter.setNewData(item.label);
        helper.setGone(R.id.tagRecyclerView, false);

        RecyclerView teacherRecyclerView = helper.getView(R.id.teacherRecyclerView);
        // Teachers are laid out in a horizontal LinearLayoutManager, and, as with the tags, the
        // adapter is new on each bind and filled from item.teacherarr.
        teacherRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        CourseTeacherAdapter adapter = new CourseTeacherAdapter(context);
        teacherRecyclerView.setAdapter(adapter);
        adapter.setList(item.teacherarr);
    }
}
