/*
 * Connects ChangePasswordActivity's views to its fields by resource id and routes taps on the
 * completion button to onViewClicked through a debouncing listener. The one-argument constructor
 * searches the window's decor view, so it must run after the layout is set. unbind nulls every
 * field and removes the listener, and works only once.
 */
package com.lc.xdedu.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.xdedu.R;
import com.lc.xdedu.view.MyPassWord;
import com.lc.xdedu.view.VisibleView;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * The clicked view is kept here so unbind can remove its listener later.
   */
  private View view7f0900ee;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view has another type, naming
    // the field in the message.
    target.old_psd = Utils.findRequiredViewAsType(source, R.id.old_psd, "field 'old_psd'", LinearLayout.class);
    target.oldpswEt = Utils.findRequiredViewAsType(source, R.id.changepsw_oldpsw_et, "field 'oldpswEt'", MyPassWord.class);
    target.newpswEt = Utils.findRequiredViewAsType(source, R.id.changepsw_newpsw_et, "field 'newpswEt'", MyPassWord.class);
    target.confirmpswEt = Utils.findRequiredViewAsType(source, R.id.changepsw_confirmpsw_et, "field 'confirmpswEt'", MyPassWord.class);
    target.oldVisible = Utils.findRequiredViewAsType(source, R.id.old_password_visible1, "field 'oldVisible'", VisibleView.class);
    target.newVisible = Utils.findRequiredViewAsType(source, R.id.new_password_visible, "field 'newVisible'", VisibleView.class);
    view = Utils.findRequiredView(source, R.id.changepsw_complet_tv, "method 'onViewClicked'");
    view7f0900ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A null target marks a completed unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.old_psd = null;
    target.oldpswEt = null;
    target.newpswEt = null;
    target.confirmpswEt = null;
    target.oldVisible = null;
    target.newVisible = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view7f0900ee.setOnClickListener(null);
    view7f0900ee = null;
  }
}
