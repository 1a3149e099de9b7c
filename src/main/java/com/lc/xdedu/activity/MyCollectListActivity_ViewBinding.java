/*
 * Wires MyCollectListActivity's bound fields to views found under a root view and routes clicks on
 * the select-all checkbox and the cancel text to onViewClicked. The one-argument constructor uses
 * the activity window's decor view as that root. unbind nulls the fields, detaches both click
 * listeners and throws if called a second time.
 */
package com.lc.xdedu.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.xdedu.R;
import com.lc.xdedu.view.RootRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCollectListActivity_ViewBinding implements Unbinder {
  private MyCollectListActivity target;

  /**
   * view7f090116 and view7f090118 keep the two clicked views so unbind can detach their listeners.
   */
  private View view7f090116;

  private View view7f090118;

  public MyCollectListActivity_ViewBinding(MyCollectListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectListActivity_ViewBinding(final MyCollectListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mycollect_recyclerView, "field 'recyclerView'", RootRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mycollect_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // findRequiredView fails if the id is absent from the layout; the checkbox is first fetched as
    // a plain View because it also gets a listener, then cast for the field.
    view = Utils.findRequiredView(source, R.id.collect_all_checkbox, "field 'allCheckbox' and method 'onViewClicked'");
    target.allCheckbox = Utils.castView(view, R.id.collect_all_checkbox, "field 'allCheckbox'", CheckBox.class);
    view7f090116 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_cancle_tv, "field 'cancleTv' and method 'onViewClicked'");
    target.cancleTv = Utils.castView(view, R.id.collect_cancle_tv, "field 'cancleTv'", TextView.class);
    view7f090118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.collect_bottom_layout, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCollectListActivity target = this.target;
    // target is cleared just below, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.allCheckbox = null;
    target.cancleTv = null;
    target.bottomLayout = null;

    view7f090116.setOnClickListener(null);
    view7f090116 = null;
    view7f090118.setOnClickListener(null);
    view7f090118 = null;
  }
}
