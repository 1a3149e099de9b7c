/*
 * Binds IndustryBasicsFragment's recycler and refresh layout from its inflated view, and throws if
 * either id is missing or is of the wrong type. unbind nulls both fields.
 */
package com.lc.xdedu.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.xdedu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IndustryBasicsFragment_ViewBinding implements Unbinder {
  private IndustryBasicsFragment target;

  public IndustryBasicsFragment_ViewBinding(IndustryBasicsFragment target, View source) {
    this.target = target;

    target.basicsStuRecycler = Utils.findRequiredViewAsType(source, R.id.basicsStuRecycler, "field 'basicsStuRecycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IndustryBasicsFragment target = this.target;
    // The target is cleared just below, so a second unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.basicsStuRecycler = null;
    target.smartRefreshLayout = null;
  }
}
