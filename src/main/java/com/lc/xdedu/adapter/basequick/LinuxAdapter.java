/*
 * Binds course rows. Each row shows the title, the intro, a watch-progress label with its icon,
 * and a horizontal list of teachers from item.teacherarr. Tapping the row layout, or briefly
 * tapping the teacher list, opens LinuxDetailActivity for the item's id and title with the same
 * arguments. The teacher list needs its own touch handling because touches inside it reach the
 * inner RecyclerView rather than the row layout.
 */
package com.lc.xdedu.adapter.basequick;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.xdedu.R;
import com.lc.xdedu.activity.LinuxDetailActivity;
import com.lc.xdedu.adapter.phase2.CourseTeacherAdapter;
import com.lc.xdedu.entity.LinuxItem;

import java.util.List;

public class LinuxAdapter extends BaseQuickAdapter<LinuxItem, BaseViewHolder> {
    public LinuxAdapter(List<LinuxItem> beanList) {
        super(R.layout.item_linux, beanList);

    }

    @Override
    protected void convert(BaseViewHolder helper, LinuxItem item) {



        // Any progress other than empty or "0" shows as 继续观看 plus the value and a percent sign, so
        // "45" gives 继续观看45%. Null, empty or "0" gives an empty label.
        helper.setText(R.id.study_txt,!TextUtils.isEmpty(item.percentage) && !item.percentage.equals("0")?"继续观看"+item.percentage+"%":"" );
        TextView stuyd_txt = (TextView)helper.getView(R.id.study_txt);
        // The same test gives 20 px of padding and the hc_bofang icon for a started course, or no
        // padding and the hc_bf icon otherwise.
        stuyd_txt.setCompoundDrawablePadding(!TextUtils.isEmpty(item.percentage) && !item.percentage.equals("0")? 20:0);
        Drawable drawable = mContext.getResources().getDrawable(!TextUtils.isEmpty(item.percentage) && !item.percentage.equals("0") ?
                R.drawable.hc_bofang : R.drawable.hc_bf);
        // setCompoundDrawables draws a drawable only within its bounds, so the bounds are set to
        // its minimum size first.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        stuyd_txt.setCompoundDrawables(drawable,null,null,null);

        helper.setText(R.id.title_txt,item.title);
        helper.setText(R.id.detail_txt,item.intro);


        // A new layout manager and CourseTeacherAdapter are made on every bind, so recycled rows
        // show only the current item's teachers.
        RecyclerView recyclerView_new = helper.getView(R.id.item_linux_rv);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recyclerView_new.setLayoutManager(linearLayoutManager);


        CourseTeacherAdapter courseTeacherAdapter = new CourseTeacherAdapter(mContext);
        recyclerView_new.setAdapter(courseTeacherAdapter);
        courseTeacherAdapter.setList(item.teacherarr);


       // a short touch on the teacher list opens the course detail
       recyclerView_new.setOnTouchListener(new View.OnTouchListener() {
           private long downTime;
           private float downX, downY;

           @Override
           public boolean onTouch(View v, MotionEvent event) {
               if(event.getAction() == MotionEvent.ACTION_DOWN){
                   downTime = System.currentTimeMillis();
                   downX = event.getX();
                   downY = event.getY();
               }else if(event.getAction() == MotionEvent.ACTION_UP){
                   long TimeCha = System.currentTimeMillis() - downTime;
                   int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                   boolean moved = Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop;
                   // Under 500 ms between down and up counts as a tap: 300 ms opens the detail,
                   // 600 ms does not. A move beyond the touch slop is a swipe and does not
                   // count.
                   if(TimeCha < 500 && !moved){
                       LinuxDetailActivity.launchActivity(mContext, 1, 1, item.id, item.title, true);
                   }
               }
               // Returning false leaves the event to the RecyclerView, so it still scrolls and its
               // children still get touches.
               return false;
           }
       });
       helper.getView(R.id.item_new_goods_layout).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               LinuxDetailActivity.launchActivity(mContext, 1, 1, item.id, item.title, true);
           }
       });






    }


    OnItemClickListener2 onItemClickListener;

    public interface OnItemClickListener2 {
        void onItemClick(int position);
    }

    public void setOnItemClickListener2(OnItemClickListener2 onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


}
