/*
 * Connects CoursePackageNewAct's seven annotated view fields to the views with matching ids, and
 * disconnects them again. The one-argument constructor searches the activity's window decor view.
 * The two-argument constructor looks up each id under the given root and fails if a view is
 * missing or has the wrong type. unbind nulls every field and can run only once.
 */
package com.lc.xdedu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.xdedu.R;

public class CoursePackageNewAct_ViewBinding implements Unbinder {
  private CoursePackageNewAct target;

  public CoursePackageNewAct_ViewBinding(CoursePackageNewAct target) {
    // Searches the whole window, so it must run after setContentView has put the layout in place.
    this(target, target.getWindow().getDecorView());
  }

  public CoursePackageNewAct_ViewBinding(CoursePackageNewAct target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the id is missing or the view's type
    // does not match.
    target.top_bar_high_layout = Utils.findRequiredViewAsType(source, R.id.top_bar_high_layout, "field 'top_bar_high_layout'", FrameLayout.class);
    target.title_line_img = Utils.findRequiredViewAsType(source, R.id.title_line_img, "field 'title_line_img'", TextView.class);
    target.base_title_layout = Utils.findRequiredViewAsType(source, R.id.base_title_layout, "field 'base_title_layout'", LinearLayout.class);
    target.base_title_left_img = Utils.findRequiredViewAsType(source, R.id.base_title_left_img, "field 'base_title_left_img'", ImageView.class);
    target.base_title_name_tv = Utils.findRequiredViewAsType(source, R.id.base_title_name_tv, "field 'base_title_name_tv'", TextView.class);
    target.param_title_tv = Utils.findRequiredViewAsType(source, R.id.param_title_tv, "field 'param_title_tv'", TextView.class);
    target.course_package_rv = Utils.findRequiredViewAsType(source, R.id.course_package_rv, "field 'course_package_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CoursePackageNewAct target = this.target;
    // target is nulled on the next line, so this check makes a second unbind throw instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_bar_high_layout = null;
    target.title_line_img = null;
    target.base_title_layout = null;
    target.base_title_left_img = null;
    target.base_title_name_tv = null;
    target.param_title_tv = null;
    target.course_package_rv = null;
  }
}
