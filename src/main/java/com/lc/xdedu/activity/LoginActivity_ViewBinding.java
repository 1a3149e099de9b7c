/*
 * Connects LoginActivity's annotated fields to views in a layout, routes clicks on eight views to
 * its onViewClicked, and undoes all of it in unbind. ButterKnife.bind(this) in the activity
 * creates this class, which looks up each id under the source view, casts it to the field's type
 * and stores it in the activity. Views with click handlers are also kept in private fields so
 * unbind can detach their listeners later. Binding must follow the layout being set, and unbind
 * may run only once.
 */
package com.lc.xdedu.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.xdedu.R;
import com.lc.xdedu.view.MyPassWord;
import com.lc.xdedu.view.VisibleView;
import com.zcx.helper.view.AppGetVerification;
import com.zcx.helper.view.AppUsername;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the bindings as already cleared.
   */
  private LoginActivity target;

  /**
   * Each view that received a click listener is held here so unbind can remove it; the last three
   * have no matching activity field.
   */
  private View loginBtnView;
  private View getVerificationView;
  private View usernameLoginView;
  private View loginLoginView;
  private View forgetPswView;

  private View userAgreementView;
  private View privateAgreementView;
  private View userServiceView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field when the id is missing
   * under source or the view has the wrong type, so a layout change that drops or renames one of
   * these ids fails at bind time instead of leaving a null field.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'mPhoneEt'", AppUsername.class);
    target.passwordEtLayout = Utils.findRequiredViewAsType(source, R.id.login_password_et_layout, "field 'passwordEtLayout'", LinearLayout.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.login_password_et, "field 'mPasswordEt'", MyPassWord.class);
    target.mVisibleView = Utils.findRequiredViewAsType(source, R.id.login_name_visible, "field 'mVisibleView'", VisibleView.class);
    // Views that are both fields and click targets are found once as a plain View and then cast,
    // so the same instance gets both the field and the listener.
    View view = Utils.findRequiredView(source, R.id.login_btn, "field 'mLoginBtn' and method 'onViewClicked'");
    target.mLoginBtn = Utils.castView(view, R.id.login_btn, "field 'mLoginBtn'", TextView.class);
    loginBtnView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.codeEtLayout = Utils.findRequiredViewAsType(source, R.id.login_edit_code_layout, "field 'codeEtLayout'", LinearLayout.class);
    target.loginCodeEt = Utils.findRequiredViewAsType(source, R.id.login_code_et, "field 'loginCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_phone_getver, "field 'getVerification' and method 'onViewClicked'");
    target.getVerification = Utils.castView(view, R.id.login_phone_getver, "field 'getVerification'", AppGetVerification.class);
    getVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.login_type_tv = Utils.findRequiredViewAsType(source, R.id.login_type_tv, "field 'login_type_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.username_login, "field 'username_login' and method 'onViewClicked'");
    target.username_login = Utils.castView(view, R.id.username_login, "field 'username_login'", TextView.class);
    usernameLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_login_tv, "field 'login_login_tv' and method 'onViewClicked'");
    target.login_login_tv = Utils.castView(view, R.id.login_login_tv, "field 'login_login_tv'", TextView.class);
    loginLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a cast because the activity field is declared as a plain View.
    target.username_login_view = Utils.findRequiredView(source, R.id.username_login_view, "field 'username_login_view'");
    view = Utils.findRequiredView(source, R.id.login_forget_psw_tv, "field 'login_forget_psw_tv' and method 'onViewClicked'");
    target.login_forget_psw_tv = Utils.castView(view, R.id.login_forget_psw_tv, "field 'login_forget_psw_tv'", TextView.class);
    forgetPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title_line_img = Utils.findRequiredViewAsType(source, R.id.title_line_img, "field 'title_line_img'", TextView.class);
    target.regist_checkbox = Utils.findRequiredViewAsType(source, R.id.regist_checkbox, "field 'regist_checkbox'", CheckBox.class);
    // The three agreement links only need click handling, so no activity field is assigned for
    // them.
    view = Utils.findRequiredView(source, R.id.regist_user_agreen_tv, "method 'onViewClicked'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_private_agreen_tv, "method 'onViewClicked'");
    privateAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_user_fwtk_tv, "method 'onViewClicked'");
    userServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields releases the views it references.
    target.mPhoneEt = null;
    target.passwordEtLayout = null;
    target.mPasswordEt = null;
    target.mVisibleView = null;
    target.mLoginBtn = null;
    target.codeEtLayout = null;
    target.loginCodeEt = null;
    target.getVerification = null;
    target.login_type_tv = null;
    target.username_login = null;
    target.login_login_tv = null;
    target.username_login_view = null;
    target.login_forget_psw_tv = null;
    target.title_line_img = null;
    target.regist_checkbox = null;

    // Removing each listener drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    getVerificationView.setOnClickListener(null);
    getVerificationView = null;
    usernameLoginView.setOnClickListener(null);
    usernameLoginView = null;
    loginLoginView.setOnClickListener(null);
    loginLoginView = null;
    forgetPswView.setOnClickListener(null);
    forgetPswView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    privateAgreementView.setOnClickListener(null);
    privateAgreementView = null;
    userServiceView.setOnClickListener(null);
    userServiceView = null;
  }
}
