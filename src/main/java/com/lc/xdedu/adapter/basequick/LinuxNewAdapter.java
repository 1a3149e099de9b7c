/*
 * Binds course cards from LinuxItem. The title and intro go into the text views, the price always
 * reads 免费 with the old price hidden, and the item's teacherarr fills a horizontal
 * CourseTeacherAdapter list inside the card.
 */
package com.lc.xdedu.adapter.basequick;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.xdedu.R;
import com.lc.xdedu.adapter.phase2.CourseTeacherAdapter;
import com.lc.xdedu.entity.LinuxItem;

import java.util.List;

public class LinuxNewAdapter extends BaseQuickAdapter<LinuxItem, BaseViewHolder> {
    public LinuxNewAdapter(List<LinuxItem> beanList) {
        super(R.layout.item_new_linux, beanList);

    }

    @Override
    protected void convert(BaseViewHolder helper, LinuxItem item) {
        helper.setText(R.id.item_course_tv_title, item.title);
        helper.setText(R.id.item_course_tv_content, item.intro);
        helper.setText(R.id.item_course_tv_price, "免费");
        // The old price is hidden on every bind, so no recycled card shows it. This helper's
        // setVisible(false) makes the view invisible, so its space in the layout stays.
        helper.setVisible(R.id.item_course_tv_old_price, false);



        // A fresh layout manager and teacher adapter per bind keep a recycled card from showing
        // another course's teachers.
        RecyclerView recyclerView_new = helper.getView(R.id.item_course_rv);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recyclerView_new.setLayoutManager(linearLayoutManager);
        CourseTeacherAdapter courseTeacherAdapter = new CourseTeacherAdapter(mContext);
        recyclerView_new.setAdapter(courseTeacherAdapter);
        courseTeacherAdapter.setList(item.teacherarr);






    }




}
