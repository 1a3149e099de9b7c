/*
 * Binds TuiJianCourseActivity's RecyclerView and SmartRefreshLayout from the source view, which is
 * the window's decor view by default. unbind clears both fields and the stored target.
 */
package com.lc.xdedu.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.xdedu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TuiJianCourseActivity_ViewBinding implements Unbinder {
  private TuiJianCourseActivity target;

  public TuiJianCourseActivity_ViewBinding(TuiJianCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TuiJianCourseActivity_ViewBinding(TuiJianCourseActivity target, View source) {
    this.target = target;

    // Both lookups are required, so binding has to follow setContentView, as the activity's
    // onCreate does.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.tab_new_home_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.tab_new_home_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TuiJianCourseActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
