/*
 * Connects OwnNumLoginActivity to its layout. It looks up mobile_txt and the four clickable views
 * by id, then gives each clickable view a DebouncingOnClickListener that forwards to the
 * activity's single onClick, which switches on the view id. The clickable views are kept in fields
 * only so unbind can detach their listeners. unbind works once, since a second call finds target
 * null and throws.
 */
package com.lc.xdedu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.xdedu.R;

public class OwnNumLoginActivity_ViewBinding implements Unbinder {
  private OwnNumLoginActivity target;

  /**
   * Kept so unbind can remove the listener from the other-login view. The next three fields do the
   * same for the login button and the two agreement links.
   */
  private View view2131297082;

  private View view2131296961;

  private View view2131297146;

  private View view2131297145;

  public OwnNumLoginActivity_ViewBinding(OwnNumLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OwnNumLoginActivity_ViewBinding(final OwnNumLoginActivity target, View source) {
    this.target = target;

    // One local is reused for each lookup. The "method 'onClick'" text only appears in the error
    // message thrown when the view is missing.
    View view;
    target.mobile_txt = Utils.findRequiredViewAsType(source, R.id.mobile_txt, "field 'mobile_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.other_login_txt, "method 'onClick'");
    view2131297082 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely. It passes the
    // clicked view on, so onClick can tell the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'onClick'");
    view2131296961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_user_agreen_tv, "method 'onClick'");
    view2131297146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_private_agreen_tv, "method 'onClick'");
    view2131297145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OwnNumLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobile_txt = null;

    // Each listener is cleared before its reference is dropped, so these views stop calling into
    // the activity after unbind.
    view2131297082.setOnClickListener(null);
    view2131297082 = null;
    view2131296961.setOnClickListener(null);
    view2131296961 = null;
    view2131297146.setOnClickListener(null);
    view2131297146 = null;
    view2131297145.setOnClickListener(null);
    view2131297145 = null;
  }
}
