// ButterKnife binding of MainNavigationActivity's two @BindView fields, written like MainNavigationActivity2_ViewBinding.
package com.lc.xdedu;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;

public class MainNavigationActivity_ViewBinding implements Unbinder {
  private MainNavigationActivity target;

  public MainNavigationActivity_ViewBinding(MainNavigationActivity target) {
    // Finds views from the window's decor view, so the activity's content view must already be set
    // when this is constructed.
    this(target, target.getWindow().getDecorView());
  }

  public MainNavigationActivity_ViewBinding(MainNavigationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that error message.
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container_fl, "field 'containerLayout'", FrameLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.main_commonTabLayout, "field 'tabLayout'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    MainNavigationActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference stops this binder from holding the activity.
    this.target = null;

    target.containerLayout = null;
    target.tabLayout = null;
  }
}
