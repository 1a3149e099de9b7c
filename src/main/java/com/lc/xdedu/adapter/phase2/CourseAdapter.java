/*
 * Lists courses with a title, an intro, a current price, a struck-through old price, and a
 * horizontal strip of teachers filled by a nested CourseTeacherAdapter. Each row reports its
 * position to one listener in two ways: through a normal click on the row, and through a short,
 * still touch on the teacher strip. The touch check lets a tap over the teachers count as a course
 * tap while still letting the strip scroll.
 */
package com.lc.xdedu.adapter.phase2;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.xdedu.R;
import com.lc.xdedu.entity.phase2.CourseBean;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.ViewHolder> {//定义适配器

    /**
     * Starts empty; setList may replace it with null, which getItemCount treats as zero rows.
     */
    private List<CourseBean> list = new ArrayList<>();
    private Context context;

    public CourseAdapter(Context context){
        this.context =context;
    }
    public void setList(List<CourseBean> list){
        this.list=list;
       notifyDataSetChanged();

    }
    @NonNull
    @Override
    public CourseAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_course,null);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        return new CourseAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CourseAdapter.ViewHolder holder, final int position) {
        CourseBean bean = list.get(position);
        holder.item_course_tv_title.setText(bean.title);
        holder.item_course_tv_content.setText(bean.intro);
        // Prices are shown as stored, after a currency sign and with no formatting; a price of 99
        // reads ￥99.
        holder.item_course_tv_price.setText("￥"+bean.price);
        holder.item_course_tv_old_price.setText("￥"+bean.oldprice);
        // Reset to visible on every bind because a recycled row may have hidden it for an earlier
        // course.
        holder.item_course_tv_old_price.setVisibility(View.VISIBLE);
        // A type of 0 hides the old price and shows the free label in place of the price, a type
        // of 2 keeps the price but hides the old one, and any other type, such as 1, shows both.
        if (bean.type==0)
        {
            holder.item_course_tv_old_price.setVisibility(View.GONE);
            holder.item_course_tv_price.setText("免费");
        }
        if (bean.type==2)
            holder.item_course_tv_old_price.setVisibility(View.GONE);
        // The strike-through flag is OR-ed into the current paint flags, so the other flags are
        // kept, and setting it again on a recycled row changes nothing.
        holder.item_course_tv_old_price.getPaint().setAntiAlias(true);
        holder.item_course_tv_old_price.getPaint().setFlags(holder.item_course_tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // A new horizontal layout manager and a new teacher adapter are set on every bind, so a
        // recycled row shows this course's teachers and not the previous ones.
        holder.item_course_rv.setLayoutManager(new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false));
        final CourseTeacherAdapter adapter = new CourseTeacherAdapter(context);
        holder.item_course_rv.setAdapter(adapter);
        adapter.setList(bean.teacherarr);
        // Always returns false, so the nested list still gets every event and can scroll; this
        // listener only watches for a quick press and release.
        holder.item_course_rv.setOnTouchListener(new View.OnTouchListener() {
            // time of the last ACTION_DOWN, to tell a short tap from a scroll
            private long downTime;
            // position of the last ACTION_DOWN, to tell a tap from a quick swipe
            private float downX, downY;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // 按下
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downTime = System.currentTimeMillis();
                    downX = event.getX();
                    downY = event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    long thenTime = System.currentTimeMillis();
                    long Thistime = thenTime - downTime;
                    // The touch slop is the system's scaled distance in pixels below which a
                    // finger movement is not treated as a drag, so a slight wobble still counts as
                    // a tap.
                    int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                    boolean moved = Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop;
                    // A gap under 500 ms without moving past the touch slop counts as a tap. For
                    // example, down at 1000 ms and up at 1300 ms gives 300 ms, so the course
                    // position is passed on.
                    if (Thistime < 500 && !moved) {
                        if(onItemClickListener!=null){
                            onItemClickListener.onItemClick(position);
                        }
                    }

                }
                return false;
            }
        });

        // Taps on the rest of the row come through here with the same position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @BindView(R.id.item_course_tv_title)
        TextView item_course_tv_title;//课程标题
        @BindView(R.id.item_course_tv_content)
        TextView item_course_tv_content;//简介
        @BindView(R.id.item_course_rv)
        RecyclerView item_course_rv;//老师列表
        @BindView(R.id.item_course_tv_price)
        TextView item_course_tv_price;//价格
        @BindView(R.id.item_course_tv_old_price)
        TextView item_course_tv_old_price;

    }

    public interface OnItemClickListener{
        void onItemClick(int pos);
    }

    /**
     * Checked at tap time by both the touch handler and the click handler; if it is null, taps are
     * ignored.
     */
    OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener =onItemClickListener;
    }
}
