/*
 * Assigns the activity's annotated fields from views found under a root view and sends clicks on
 * the get-code view and the apply button to onViewClicked, each through a
 * DebouncingOnClickListener. Both clicked views are kept so unbind can remove their listeners;
 * unbind also nulls every bound field and may run only once per binding.
 */
package com.lc.xdedu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.xdedu.R;
import com.lc.xdedu.view.MyPassWord;
import com.lc.xdedu.view.VisibleView;
import com.zcx.helper.view.AppGetVerification;

public class SettingPayPasswordActivity_ViewBinding implements Unbinder {
  private SettingPayPasswordActivity target;

  private View view7f0901a0;

  private View view7f0901a7;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  public SettingPayPasswordActivity_ViewBinding(SettingPayPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingPayPasswordActivity_ViewBinding(final SettingPayPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view is of another type, so the
    // layout must hold all six views.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.forget_phone_et, "field 'phoneEt'", TextView.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.forget_code_et, "field 'codeEt'", EditText.class);
    // This view fills getVerification and also gets a click handler, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.forget_phone_getver, "field 'getVerification' and method 'onViewClicked'");
    target.getVerification = Utils.castView(view, R.id.forget_phone_getver, "field 'getVerification'", AppGetVerification.class);
    view7f0901a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.passwordEt1 = Utils.findRequiredViewAsType(source, R.id.forget_password_et1, "field 'passwordEt1'", MyPassWord.class);
    target.mVisibleView = Utils.findRequiredViewAsType(source, R.id.forget_name_visible, "field 'mVisibleView'", VisibleView.class);
    target.passwordEt2 = Utils.findRequiredViewAsType(source, R.id.forget_password_et2, "field 'passwordEt2'", MyPassWord.class);
    view = Utils.findRequiredView(source, R.id.forget_apply_btn, "method 'onViewClicked'");
    view7f0901a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingPayPasswordActivity target = this.target;
    // Clearing target first makes a second call to unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.codeEt = null;
    target.getVerification = null;
    target.passwordEt1 = null;
    target.mVisibleView = null;
    target.passwordEt2 = null;

    // Listeners are detached before the view references are dropped, so the views no longer call
    // back into the activity.
    view7f0901a7.setOnClickListener(null);
    view7f0901a7 = null;
    view7f0901a0.setOnClickListener(null);
    view7f0901a0 = null;
  }
}
