/*
 * Copies the RecyclerView and refresh layout from the layout into NewMultiListActivity's fields,
 * and throws if either id is missing or has the wrong type. unbind nulls both fields and clears
 * target.
 */
package com.lc.xdedu.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.xdedu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewMultiListActivity_ViewBinding implements Unbinder {
  private NewMultiListActivity target;

  public NewMultiListActivity_ViewBinding(NewMultiListActivity target) {
    // Views are looked up from the window's decor view when no source view is passed.
    this(target, target.getWindow().getDecorView());
  }

  public NewMultiListActivity_ViewBinding(NewMultiListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.news_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.news_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewMultiListActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
