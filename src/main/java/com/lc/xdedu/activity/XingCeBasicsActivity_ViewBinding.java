/*
 * Binding class that ButterKnife.bind finds for XingCeBasicsActivity. It looks up the RecyclerView
 * and SmartRefreshLayout by id in the given root, which defaults to the window's decor view, and
 * sets the activity's two fields; unbind nulls them.
 */
package com.lc.xdedu.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class XingCeBasicsActivity_ViewBinding implements Unbinder {
  private XingCeBasicsActivity target;

  public XingCeBasicsActivity_ViewBinding(XingCeBasicsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XingCeBasicsActivity_ViewBinding(XingCeBasicsActivity target, View source) {
    this.target = target;

    target.basicsStuRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'basicsStuRecycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, com.lc.xdedu.R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    XingCeBasicsActivity target = this.target;
    // unbind can run only once, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.basicsStuRecycler = null;
    target.smartRefreshLayout = null;
  }
}
