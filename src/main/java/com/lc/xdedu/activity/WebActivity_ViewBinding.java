/*
 * Binding class that ButterKnife.bind finds for WebActivity. It looks up the web view, progress
 * bar and title-bar right image by id in the given root, which defaults to the window's decor
 * view, and assigns them to the activity's fields. unbind nulls those fields and can run only
 * once.
 */
package com.lc.xdedu.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.xdedu.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar'", ProgressBar.class);
    target.base_title_right_img = Utils.findRequiredViewAsType(source, R.id.base_title_right_img, "field 'base_title_right_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind fails because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
    target.base_title_right_img = null;
  }
}
