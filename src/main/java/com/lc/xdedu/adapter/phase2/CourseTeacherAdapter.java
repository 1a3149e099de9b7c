/*
 * Lists teachers, showing each one's name and a photo loaded from a URL into a SimpleDraweeView.
 * setList swaps in a new list and redraws all rows, and each row is filled straight from the list
 * entry at its position.
 */
package com.lc.xdedu.adapter.phase2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lc.xdedu.R;
import com.lc.xdedu.entity.phase2.TeacherBean;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class CourseTeacherAdapter extends RecyclerView.Adapter<CourseTeacherAdapter.ViewHolder> {
    private Context context;

    /**
     * Null until setList is called, so getItemCount reports 0 rows until then.
     */
    private List<TeacherBean> list;

    public void setList(List<TeacherBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public CourseTeacherAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated root is cast to ViewGroup, so item_course_teacher must have a view group as
        // its root.
        View view = LayoutInflater.from(context).inflate(R.layout.item_course_teacher, null);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // tname fills the text, and headimgurl is passed to setImageURI as the picture's address.
        // Both are read from the entry at this row's position.
        holder.item_course_teacher_tv.setText(list.get(position).tname);
        holder.item_course_teacher_siv.setImageURI(list.get(position).headimgurl);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_course_teacher_siv)
        SimpleDraweeView item_course_teacher_siv;
        @BindView(R.id.item_course_teacher_tv)
        TextView item_course_teacher_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
