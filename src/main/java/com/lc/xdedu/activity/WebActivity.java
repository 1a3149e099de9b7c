/*
 * Shows a web page in a WebView, taking the title, the URL and an optional share flag from the
 * launching intent, and opens a share dialog from the title bar's right icon. onCreate configures
 * the WebView and installs two clients that share the loadError flag. The chrome client sets or
 * clears that flag from the page title, and the web client sets it on load errors and reads it
 * when a page finishes to decide whether to hide the view. Lifecycle callbacks pause, resume and
 * destroy the WebView, and the static launchActivity helpers build the intent this activity reads.
 */
package com.lc.xdedu.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.xdedu.R;
import com.lc.xdedu.base.BaseActivity;
import com.lc.xdedu.dialog.NormalShareDialog;

import java.util.HashMap;
import java.util.Map;

public class WebActivity extends BaseActivity{

    @BindView(R.id.web_webView)
    WebView webView;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar;
    @BindView(R.id.base_title_right_img)
    ImageView base_title_right_img;

    /**
     * Written by onReceivedTitle and onReceivedError and read by onPageFinished; a later title
     * without "error" resets it to false.
     */
    private boolean loadError = false;
    /**
     * Built on the first share click and reused afterwards, so it keeps the URL and title read at
     * that time.
     */
    private NormalShareDialog normalShareDialog;
    private Map<String, String> map = new HashMap<>();

    @Override
    public void onRightClick(View v) {
        showShareDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_layout);
        ButterKnife.bind(this);
        setTitleName(getIntent().getStringExtra("title"));
        Log.e("url: ", getIntent().getStringExtra("url"));

        // The share icon appears only when the intent carries is_share true; the three-argument
        // launchActivity omits that extra, so the icon defaults to hidden.
        base_title_right_img.setVisibility(getIntent().getBooleanExtra("is_share", false) ? View.VISIBLE : View.GONE);
        base_title_right_img.setImageResource(R.drawable.xq_fx);

        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        WebSettings settings = webView.getSettings();
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE makes every load fetch from the network rather than from the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDisplayZoomControls(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // These three settings turn off file access for loaded pages, including access from file
        // URLs to other files or origins.
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setAppCacheEnabled(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("shouldOverng: ", url);
                // A link whose scheme is not http or https, such as tel: or mailto:, goes to the
                // system as an ACTION_VIEW intent. When no app can take it, the failure is only
                // logged, and returning true keeps the WebView from trying to load it. A URL with
                // no scheme falls through to the WebView.
                String scheme = Uri.parse(url).getScheme();
                if (scheme != null && !"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        Log.e("shouldOverng: ", "no handler for " + url);
                    }
                    return true;
                }
                // Only an intent with type "1" loads through the overload that also sends the map
                // as extra request headers.
                if (getIntent().getStringExtra("type")!=null && getIntent().getStringExtra("type").equals("1")) {
                    view.loadUrl(url, map);
                } else {
                    view.loadUrl(url);
                }

                // Returning true marks the navigation as handled here, so every web link loads
                // inside this WebView instead of leaving the app.
                return true;
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The view ignores touches while a page loads; onPageFinished turns it back on
                // unless an error was seen.
                webView.setEnabled(false);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Images from the network are allowed once the page has finished.
                webView.getSettings().setBlockNetworkImage(false);
                if (loadError) {
                    webView.setEnabled(false);
                    webView.setVisibility(View.GONE);
                } else {
                    webView.setEnabled(true);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                loadError = true;
                webView.setVisibility(View.GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The check ignores case, so a title such as "404 Error" becomes "404 error" and
                // marks the load as failed; an empty or null title counts as success.
                if (!TextUtils.isEmpty(title) && title.toLowerCase().contains("error")) {
                    loadError = true;
                } else {
                    loadError = false;
                }
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    public void onBack(View view) {
        finish();
    }


    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            // pauseTimers pauses JavaScript timers for all WebViews in the process, so onResume
            // must call resumeTimers to restart them.
            webView.pauseTimers();
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.resumeTimers();
            webView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the activity's own teardown runs.
        if (null != webView)
            webView.destroy();
        super.onDestroy();
    }

    public static void launchActivity(Context context, String title, String url) {
        context.startActivity(new Intent(context, WebActivity.class).putExtra("title", title).putExtra("url", url));
    }

    /**
     * @param is_share 是否有分享功能
     */
    public static void launchActivity(Context context, String title, String url, boolean is_share) {
        context.startActivity(new Intent(context, WebActivity.class).putExtra("title", title).putExtra("url", url).putExtra("is_share", is_share));
    }

    /**
     * 显示对话框
     */
    private void showShareDialog() {
        if (normalShareDialog == null) {
            // The third argument is passed empty and type 0 is set; the listener toasts a success,
            // failure or cancel message for the share result.
            normalShareDialog = new NormalShareDialog(context, getIntent().getStringExtra("url"), "", getIntent().getStringExtra("title"));
            normalShareDialog.setType(0);
            normalShareDialog.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    ToastUtils.showLong("分享成功");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    ToastUtils.showLong("分享失败");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    ToastUtils.showLong("分享取消");
                }
            });
        }
        normalShareDialog.show();
    }
}
