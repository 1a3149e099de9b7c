/*
 * Binds MainNavigationActivity2's containerLayout and tabLayout to views by id, searching the
 * window's decor view when no source view is given, and nulls both fields on unbind.
 * findRequiredViewAsType fails when either view is missing or has another type.
 */
package com.lc.xdedu;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;

public class MainNavigationActivity2_ViewBinding implements Unbinder {
  private MainNavigationActivity2 target;

  public MainNavigationActivity2_ViewBinding(MainNavigationActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainNavigationActivity2_ViewBinding(MainNavigationActivity2 target, View source) {
    this.target = target;

    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container_fl, "field 'containerLayout'", FrameLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.main_commonTabLayout, "field 'tabLayout'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    MainNavigationActivity2 target = this.target;
    // The target reference is dropped before the fields are cleared, so a second unbind call
    // throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerLayout = null;
    target.tabLayout = null;
  }
}
