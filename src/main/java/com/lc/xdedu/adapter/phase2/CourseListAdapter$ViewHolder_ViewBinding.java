/*
 * Connects a CourseListAdapter.ViewHolder to the views of its inflated row, and later detaches
 * them. The constructor looks up each of five views by resource id under the given root and stores
 * it in the holder's field. unbind clears those same fields and can succeed only once per binding.
 */
package com.lc.xdedu.adapter.phase2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.xdedu.R;

public class CourseListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseListAdapter.ViewHolder target;

  /**
   * Each lookup throws, naming the field, if the id is absent under source or the view found there
   * has a different class. The row layout must therefore contain all five views.
   */
  public CourseListAdapter$ViewHolder_ViewBinding(CourseListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.item_course_list_ll = Utils.findRequiredViewAsType(source, R.id.item_course_list_ll, "field 'item_course_list_ll'", LinearLayout.class);
    target.item_course_list_iv_type = Utils.findRequiredViewAsType(source, R.id.item_course_list_iv_type, "field 'item_course_list_iv_type'", ImageView.class);
    target.item_course_list_tv_more = Utils.findRequiredViewAsType(source, R.id.item_course_list_tv_more, "field 'item_course_list_tv_more'", TextView.class);
    target.recyclerView_course = Utils.findRequiredViewAsType(source, R.id.recyclerView_course, "field 'recyclerView_course'", RecyclerView.class);
    target.item_course_list_ll_type = Utils.findRequiredViewAsType(source, R.id.item_course_list_ll_type, "field 'item_course_list_ll_type'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_course_list_ll = null;
    target.item_course_list_iv_type = null;
    target.item_course_list_tv_more = null;
    target.recyclerView_course = null;
    target.item_course_list_ll_type = null;
  }
}
