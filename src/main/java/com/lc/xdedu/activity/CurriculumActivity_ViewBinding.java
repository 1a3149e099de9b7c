/*
 * Connects CurriculumActivity's recycler view and refresh layout fields to the views with matching
 * ids, and nulls them in unbind. The one-argument constructor searches the activity's window decor
 * view. A view that is missing or has the wrong type makes the lookup fail.
 */
package com.lc.xdedu.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.xdedu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CurriculumActivity_ViewBinding implements Unbinder {
  private CurriculumActivity target;

  public CurriculumActivity_ViewBinding(CurriculumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CurriculumActivity_ViewBinding(CurriculumActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.tab_new_home_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.tab_new_home_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CurriculumActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
