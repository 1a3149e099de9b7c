/*
 * Shows a course's introduction page in a WebView. onActivityCreated binds the views, configures
 * the WebView and its two clients, and only then sends CurrShowPost with the "id" argument. A
 * success reply with code 200 loads its data.linkurl. The loadError flag is set by the error
 * callback or by a title containing "error". onPageFinished reads that flag to either enable the
 * WebView or hide it.
 */
package com.lc.xdedu.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.xdedu.R;
import com.lc.xdedu.conn.CurrShowPost;
import com.lc.xdedu.httpresult.OtherInfoResult;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;

public class CourseIntroduceFragment extends AppV4Fragment {

    @BindView(R.id.web_webView)
    WebView webView;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar;

    /**
     * Shared by both clients. It is set true on a load error or an error-like title, reset to
     * false by any other title, and read in onPageFinished.
     */
    private boolean loadError = false;

    /**
     * Stores the course id under "id" for initData to read.
     */
    public static CourseIntroduceFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        CourseIntroduceFragment fragment = new CourseIntroduceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_course_introduce;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are bound here against the already created view, and before initWebView uses
        // webView.
        ButterKnife.bind(this, getView());
        // The WebView is configured before the request runs, so the loadUrl from the callback uses
        // these settings and clients.
        initWebView();
        initData();
    }


    private void initData() {
        // The id is set on the request object before execute, since the request sends whatever id
        // it holds.
        this.mCurrShowPost.id = getArguments().getString("id");
        mCurrShowPost.execute();

    }

    private CurrShowPost mCurrShowPost = new CurrShowPost(new AsyCallBack<OtherInfoResult>() {
        @Override
        public void onSuccess(String toast, int type, OtherInfoResult info) throws Exception {
            super.onSuccess(toast, type, info);
            // Only code 200 loads the page. Any other code leaves the WebView empty.
            if (info.code == 200)
                refreshWeb(info.data.linkurl);
        }
    });

    /**
     * The string is passed to loadUrl, so it is treated as a URL to load.
     */
    private void refreshWeb(String htmlContent) {
        webView.loadUrl(htmlContent);

    }

    private void initWebView() {
        //webView:scrollBar不显示
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        WebSettings settings = webView.getSettings();

        //提高渲染的优先级
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        //设置缓存模式
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //支持多窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        //将图片调整到适合webView的大小
        settings.setUseWideViewPort(true);

        // 缩放至屏幕的大小 ,
        settings.setLoadWithOverviewMode(true);

        //支持缩放
        settings.setDisplayZoomControls(true);

        // JavaScript and DOM storage are enabled so scripted pages can run.
        settings.setJavaScriptEnabled(true);

        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        // With zoom support and built-in controls both off, the setDisplayZoomControls(true) above
        // has no visible effect.
        settings.setSupportZoom(false);

        settings.setBuiltInZoomControls(false);

        settings.setAppCacheEnabled(false);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        //设置webView对网页中的连接进行响应，而不是浏览器跳转
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Log.e("shouldOverng: ", url);
                view.loadUrl(url);

                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // Disabled while a page loads. onPageFinished re-enables it only when no error was
                // flagged.
                webView.setEnabled(false);

            }

            @Override
            public void onPageFinished(WebView view, String url) {

                if (webView == null) return;

                // Lets network images load once the page has finished.
                webView.getSettings().setBlockNetworkImage(false);

                // For example, a title of "404 Error" sets loadError, so the view ends disabled
                // and GONE. A normal title leaves it enabled.
                if (!loadError) {

                    webView.setEnabled(true);

                } else {

                    webView.setEnabled(false);
                    webView.setVisibility(View.GONE);
                }

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                // Marks the failure for onPageFinished and hides the view right away. Only a later
                // non-error title resets the flag.
                loadError = true;
                webView.setVisibility(View.GONE);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {

                // The check is case-insensitive, so "Page ERROR" counts as an error. A null or
                // empty title resets the flag to false.
                if (!TextUtils.isEmpty(title) && title.toLowerCase().contains("error")) {  //错误信息，就不显示
                    loadError = true;
                } else {
                    loadError = false;
                }
            }

        });
    }
}
