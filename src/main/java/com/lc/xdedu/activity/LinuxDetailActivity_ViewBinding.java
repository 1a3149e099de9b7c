/*
 * Connects LinuxDetailActivity's annotated fields to views looked up by id, and routes taps on the
 * buy button to the activity's onClick through a debouncing listener. unbind reverses both steps.
 */
package com.lc.xdedu.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.xdedu.R;
import com.lc.xdedu.view.MyJzvdStd;

public class LinuxDetailActivity_ViewBinding implements Unbinder {
  private LinuxDetailActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View bottomBuyBtn;

  public LinuxDetailActivity_ViewBinding(LinuxDetailActivity target) {
    // With no explicit source, lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LinuxDetailActivity_ViewBinding(final LinuxDetailActivity target, View source) {
    this.target = target;

    View view;
    target.base_title_right_img = Utils.findRequiredViewAsType(source, R.id.base_title_right_img, "field 'base_title_right_img'", ImageView.class);
    target.jz_video = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jz_video'", MyJzvdStd.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.web_tv = Utils.findRequiredViewAsType(source, R.id.web_tv, "field 'web_tv'", TextView.class);
    target.bottom_title_tv = Utils.findRequiredViewAsType(source, R.id.bottom_title_tv, "field 'bottom_title_tv'", TextView.class);
    target.bottom_price_tv = Utils.findRequiredViewAsType(source, R.id.bottom_price_tv, "field 'bottom_price_tv'", TextView.class);
    target.bottom_no_buy_view = Utils.findRequiredViewAsType(source, R.id.bottom_no_buy_view, "field 'bottom_no_buy_view'", LinearLayout.class);
    // The lookup is required, so a layout without bottom_buy_btn fails here rather than leaving
    // the click unwired.
    view = Utils.findRequiredView(source, R.id.bottom_buy_btn, "method 'onClick'");
    bottomBuyBtn = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in rapid succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LinuxDetailActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.base_title_right_img = null;
    target.jz_video = null;
    target.webView = null;
    target.web_tv = null;
    target.bottom_title_tv = null;
    target.bottom_price_tv = null;
    target.bottom_no_buy_view = null;

    // The listener is removed because it holds the target activity.
    bottomBuyBtn.setOnClickListener(null);
    bottomBuyBtn = null;
  }
}
