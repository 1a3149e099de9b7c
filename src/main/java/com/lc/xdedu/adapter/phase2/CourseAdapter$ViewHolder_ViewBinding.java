/*
 * Wires the five views of a CourseAdapter.ViewHolder, which are the title, intro, teacher list,
 * price and old price, to the matching ids under the row view. Each lookup throws if its id is not
 * found or the view is of another class, so the course row layout must keep all five. unbind nulls
 * the same fields and may run only once; a second call throws.
 */
package com.lc.xdedu.adapter.phase2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.xdedu.R;

public class CourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseAdapter.ViewHolder target;

  public CourseAdapter$ViewHolder_ViewBinding(CourseAdapter.ViewHolder target, View source) {
    this.target = target;

    target.item_course_tv_title = Utils.findRequiredViewAsType(source, R.id.item_course_tv_title, "field 'item_course_tv_title'", TextView.class);
    target.item_course_tv_content = Utils.findRequiredViewAsType(source, R.id.item_course_tv_content, "field 'item_course_tv_content'", TextView.class);
    target.item_course_rv = Utils.findRequiredViewAsType(source, R.id.item_course_rv, "field 'item_course_rv'", RecyclerView.class);
    target.item_course_tv_price = Utils.findRequiredViewAsType(source, R.id.item_course_tv_price, "field 'item_course_tv_price'", TextView.class);
    target.item_course_tv_old_price = Utils.findRequiredViewAsType(source, R.id.item_course_tv_old_price, "field 'item_course_tv_old_price'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_course_tv_title = null;
    target.item_course_tv_content = null;
    target.item_course_rv = null;
    target.item_course_tv_price = null;
    target.item_course_tv_old_price = null;
  }
}
