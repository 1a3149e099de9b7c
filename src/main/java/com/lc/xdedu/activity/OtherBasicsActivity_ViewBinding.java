/*
 * Binds the list RecyclerView and the SmartRefreshLayout around it into OtherBasicsActivity. Each
 * view is looked up by id in the activity's decor view, or in a given root, and the lookup throws
 * if the view is missing or has the wrong type. unbind clears both fields so the activity keeps no
 * view references afterwards, and a second call throws.
 */
package com.lc.xdedu.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OtherBasicsActivity_ViewBinding implements Unbinder {
  private OtherBasicsActivity target;

  public OtherBasicsActivity_ViewBinding(OtherBasicsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OtherBasicsActivity_ViewBinding(OtherBasicsActivity target, View source) {
    this.target = target;

    target.basicsStuRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'basicsStuRecycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OtherBasicsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.basicsStuRecycler = null;
    target.smartRefreshLayout = null;
  }
}
