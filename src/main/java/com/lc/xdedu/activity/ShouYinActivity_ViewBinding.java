/*
 * Binds ShouYinActivity's views and click handlers. The constructor looks up each required view in
 * the source view and assigns it to the activity's fields. It wires five clickable views to
 * onViewClicked through DebouncingOnClickListener and keeps each of them so unbind can detach it.
 * unbind clears every field and listener, and throws if called a second time.
 */
package com.lc.xdedu.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.xdedu.R;

public class ShouYinActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind and then serves as the "already cleared" flag.
   */
  private ShouYinActivity target;

  /**
   * This and the other view fields below are kept only so unbind can remove their click listeners.
   */
  private View headerAddressLayoutView;

  private View sytWxLayoutView;

  private View sytZfbLayoutView;

  private View sytPayTvView;

  private View sytYeLayoutView;

  public ShouYinActivity_ViewBinding(ShouYinActivity target) {
    // Binds against the window's decor view; the lookups are required, so binding must follow
    // setContentView, as ShouYinActivity's onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public ShouYinActivity_ViewBinding(final ShouYinActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is missing or the
    // view has the wrong type.
    target.subject_tv = Utils.findRequiredViewAsType(source, R.id.subject_tv, "field 'subject_tv'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.header_address_username_tv = Utils.findRequiredViewAsType(source, R.id.header_address_username_tv, "field 'header_address_username_tv'", TextView.class);
    target.header_address_phone_tv = Utils.findRequiredViewAsType(source, R.id.header_address_phone_tv, "field 'header_address_phone_tv'", TextView.class);
    target.header_address_address_tv = Utils.findRequiredViewAsType(source, R.id.header_address_address_tv, "field 'header_address_address_tv'", TextView.class);
    target.hAddressInfoLayout = Utils.findRequiredViewAsType(source, R.id.header_address_address_layout, "field 'hAddressInfoLayout'", LinearLayout.class);
    target.wxCheckbox = Utils.findRequiredViewAsType(source, R.id.syt_wx_checkbox, "field 'wxCheckbox'", CheckBox.class);
    target.aliCheckbox = Utils.findRequiredViewAsType(source, R.id.syt_zfb_checkbox, "field 'aliCheckbox'", CheckBox.class);
    target.YueCheckbox = Utils.findRequiredViewAsType(source, R.id.syt_ye_checkbox, "field 'YueCheckbox'", CheckBox.class);
    // The local view is reused for each clickable; every listener forwards to the same
    // onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.header_address_layout, "method 'onViewClicked'");
    headerAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.syt_wx_layout, "method 'onViewClicked'");
    sytWxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.syt_zfb_layout, "method 'onViewClicked'");
    sytZfbLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.syt_pay_tv, "method 'onViewClicked'");
    sytPayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.syt_ye_layout, "method 'onViewClicked'");
    sytYeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShouYinActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subject_tv = null;
    target.price_tv = null;
    target.header_address_username_tv = null;
    target.header_address_phone_tv = null;
    target.header_address_address_tv = null;
    target.hAddressInfoLayout = null;
    target.wxCheckbox = null;
    target.aliCheckbox = null;
    target.YueCheckbox = null;

    // Removing the listeners stops the views from holding the anonymous listeners that refer to
    // the activity.
    headerAddressLayoutView.setOnClickListener(null);
    headerAddressLayoutView = null;
    sytWxLayoutView.setOnClickListener(null);
    sytWxLayoutView = null;
    sytZfbLayoutView.setOnClickListener(null);
    sytZfbLayoutView = null;
    sytPayTvView.setOnClickListener(null);
    sytPayTvView = null;
    sytYeLayoutView.setOnClickListener(null);
    sytYeLayoutView = null;
  }
}
