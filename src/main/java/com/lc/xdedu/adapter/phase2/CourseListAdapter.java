/*
 * Shows course sections as rows of a RecyclerView, and each row holds its own vertical nested list
 * of courses. setList takes a list of lists, with one inner list per row. The row's position picks
 * both its header image and the screen its header opens after the login check, so only positions 0
 * to 2 get either. A tap on a nested course reaches the owner through OnItemClickListener as the
 * row position paired with the course position.
 */
package com.lc.xdedu.adapter.phase2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.xdedu.R;
import com.lc.xdedu.activity.CurriculumActivity;
import com.lc.xdedu.activity.LinuxActivity;
import com.lc.xdedu.activity.LoginActivity;
import com.lc.xdedu.activity.TuiJianCourseActivity;
import com.lc.xdedu.entity.phase2.CourseBean;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class CourseListAdapter extends RecyclerView.Adapter<CourseListAdapter.ViewHolder> {
    private Context context;
    /**
     * The outer index is the row position. The list starts empty, so getItemCount is 0 before
     * setList is called.
     */
    private List<List<CourseBean>> list = new ArrayList<>();

    /**
     * Keeps the caller's reference instead of copying it, then redraws every row. Passing null
     * leaves the adapter with no rows.
     */
    public void setList(List<List<CourseBean>> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public CourseListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated root is cast to ViewGroup, so the row layout's root must be a view group.
        View view = LayoutInflater.from(context).inflate(R.layout.item_course_list, null);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // This local shadows the field: from here on, list means this row's inner course list.
        final List<CourseBean> list = this.list.get(position);

        // When the inner list is empty, item_course_list_ll is hidden, but the row is still
        // counted by getItemCount.
        holder.item_course_list_ll.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);

        // A fresh layout manager and CourseAdapter are set on every bind, so a recycled holder
        // never keeps the courses of the row it showed before. Nested scrolling is switched off
        // for the inner list.
        holder.recyclerView_course.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        holder.recyclerView_course.setHasFixedSize(true);
        holder.recyclerView_course.setNestedScrollingEnabled(false);
        CourseAdapter courseAdapter = new CourseAdapter(context);
        holder.recyclerView_course.setAdapter(courseAdapter);
        courseAdapter.setList(list);
        // Pairs the inner child index with this row's position. For example, the third course in
        // row 1 arrives as onItemClick(1, 2). Nothing happens when no listener is set.
        courseAdapter.setOnItemClickListener(new CourseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int positionchild) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, positionchild);
                }
            }
        });
        setView(holder, position, list);
        // Each case hands LoginActivity.CheckLoginStartActivity a callback that starts that row's
        // screen. Positions above 2 do nothing on tap.
        holder.item_course_list_ll_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (position) {
                    case 0:
                        LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                            @Override
                            public void login() {
                                context.startActivity(new Intent(context, LinuxActivity.class)
                                        .putExtra("title", "免费试听课"));
                            }
                        });
                        break;
                    case 1:
                        LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                            @Override
                            public void login() {
                                context.startActivity(new Intent(context, TuiJianCourseActivity.class)
                                        .putExtra("title", "课程推荐"));
                            }
                        });
                        break;
                    case 2:
                        LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                            @Override
                            public void login() {
                                context.startActivity(new Intent(context, CurriculumActivity.class));
                            }
                        });
                        break;

                }
            }
        });
    }

    /**
     * For positions other than 0, 1 and 2 the image is left unchanged, so a recycled holder would
     * keep the previous row's image.
     */
    private void setView(ViewHolder holder, int position, List<CourseBean> list) {
        switch (position) {
            case 0:
                holder.item_course_list_iv_type.setImageResource(R.mipmap.kc_b1);
                break;
            case 1:
                holder.item_course_list_iv_type.setImageResource(R.mipmap.kc_b2);
                break;
            case 2:
                holder.item_course_list_iv_type.setImageResource(R.mipmap.offline_iv);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * The fields are package-visible so the binding class can fill them. ButterKnife.bind in the
     * constructor triggers that fill from itemView.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_course_list_ll)
        LinearLayout item_course_list_ll;
        @BindView(R.id.item_course_list_iv_type)
        ImageView item_course_list_iv_type;
        @BindView(R.id.item_course_list_tv_more)
        TextView item_course_list_tv_more;
        @BindView(R.id.recyclerView_course)
        RecyclerView recyclerView_course;
        @BindView(R.id.item_course_list_ll_type)
        LinearLayout item_course_list_ll_type;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Reports a tap on a nested course as the row position and the index within that row's course
     * list.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, int positionchild);
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
