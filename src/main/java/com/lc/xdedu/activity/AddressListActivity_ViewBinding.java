/*
 * Implements ButterKnife binding for AddressListActivity. The constructor stores the recycler view
 * and refresh layout in the activity and attaches a debouncing click listener on the add-address
 * button, which forwards to the activity's no-argument onViewClicked. unbind clears those fields
 * and the listener and throws if called twice.
 */
package com.lc.xdedu.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.xdedu.R;
import com.lc.xdedu.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  private View view7f090058;

  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // The decor view is the search root, so the layout must already be set, as onCreate does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.addrss_recyclerView, "field 'recyclerView'", MyRecyclerview.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.addrss_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The add button is bound only as a click target, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.add_address_tv, "method 'onViewClicked'");
    view7f090058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddressListActivity target = this.target;
    // A second unbind finds the target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;

    view7f090058.setOnClickListener(null);
    view7f090058 = null;
  }
}
