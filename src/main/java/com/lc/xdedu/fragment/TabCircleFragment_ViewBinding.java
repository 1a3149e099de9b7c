/*
 * ButterKnife binder for TabCircleFragment. The constructor finds the list and the refresh layout
 * by id in the source view and stores them in the fragment. unbind nulls both fields and throws if
 * it has already been called.
 */
package com.lc.xdedu.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.xdedu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TabCircleFragment_ViewBinding implements Unbinder {
  private TabCircleFragment target;

  public TabCircleFragment_ViewBinding(TabCircleFragment target, View source) {
    this.target = target;

    // A missing id or wrong view type throws, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.tabcircle_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.tabcircle_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TabCircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
