/*
 * Assigns the activity's RecyclerView and SmartRefreshLayout fields from views found under a root
 * view and nulls them again on unbind.
 */
package com.lc.xdedu.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShenLunTiHaiActivity_ViewBinding implements Unbinder {
  private ShenLunTiHaiActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  public ShenLunTiHaiActivity_ViewBinding(ShenLunTiHaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShenLunTiHaiActivity_ViewBinding(ShenLunTiHaiActivity target, View source) {
    this.target = target;

    target.basicsStuRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'basicsStuRecycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, com.lc.xdedu.R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShenLunTiHaiActivity target = this.target;
    // A second unbind call throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.basicsStuRecycler = null;
    target.smartRefreshLayout = null;
  }
}
