/*
 * Finds the tab strip, text view and pull layout in the inflated view and assigns them to the
 * fragment's fields, then clears them again on unbind. A missing view, or one of the wrong type,
 * makes construction fail inside findRequiredViewAsType.
 */
package com.lc.xdedu.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.xdedu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExpoundingSeaMaterialsFragment_ViewBinding implements Unbinder {
  private ExpoundingSeaMaterialsFragment target;

  public ExpoundingSeaMaterialsFragment_ViewBinding(ExpoundingSeaMaterialsFragment target,
      View source) {
    this.target = target;

    target.tab_bar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'tab_bar'", RecyclerView.class);
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExpoundingSeaMaterialsFragment target = this.target;
    // The first unbind sets target to null, so a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_bar = null;
    target.content_tv = null;
    target.smartRefreshLayout = null;
  }
}
