/*
 * Binds the mock-test fragment's list and refresh layout from the source view. unbind nulls both
 * fields, and the fragment's callbacks check smartRefreshLayout for null so they stop touching
 * views after that.
 */
package com.lc.xdedu.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.xdedu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MockTestFragment_ViewBinding implements Unbinder {
  private MockTestFragment target;

  public MockTestFragment_ViewBinding(MockTestFragment target, View source) {
    this.target = target;

    target.basicsStuRecycler = Utils.findRequiredViewAsType(source, R.id.basicsStuRecycler, "field 'basicsStuRecycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MockTestFragment target = this.target;
    // target is cleared on the first call, so unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.basicsStuRecycler = null;
    target.smartRefreshLayout = null;
  }
}
