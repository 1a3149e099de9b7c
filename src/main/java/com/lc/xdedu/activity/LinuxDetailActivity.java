/*
 * Shows one course video with its HTML description, a buy bar and a share button. launchActivity
 * packs the extras, and onCreate binds the views and configures the WebView before initData runs.
 * initData picks one of three requests by my_type, and each success callback fills the player,
 * poster, title and description. Finishing the video or pressing back sends a watch report through
 * mCourseWatchAddPost. Its onEnd closes the screen only when the request's what is 0, so only the
 * back-press report, not the completion report, ends the activity.
 */
package com.lc.xdedu.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.lc.xdedu.R;
import com.lc.xdedu.base.BaseActivity;
import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.conn.CourseLinuxDetailShowPost;
import com.lc.xdedu.conn.CourseTrySeePost;
import com.lc.xdedu.conn.CourseWatchAddPost;
import com.lc.xdedu.conn.CurriculumBasicsShowPost;
import com.lc.xdedu.dialog.AffirmDialog;
import com.lc.xdedu.dialog.NormalShareDialog;
import com.lc.xdedu.eventbus.JzvdStdEvent;
import com.lc.xdedu.eventbus.LinuxEvent;
import com.lc.xdedu.httpresult.CourseLinuxDetailShowResult;
import com.lc.xdedu.httpresult.CourseTrySeeResult;
import com.lc.xdedu.httpresult.CurriculumBasicsShowResult;
import com.lc.xdedu.utils.MoneyUtils;
import com.lc.xdedu.utils.Utils;
import com.lc.xdedu.view.MyJzvdStd;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LinuxDetailActivity extends BaseActivity {
    @BindView(R.id.base_title_right_img)
    ImageView base_title_right_img;
    @BindView(R.id.jz_video)
    MyJzvdStd jz_video;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.web_tv)
    TextView web_tv;
    @BindView(R.id.bottom_title_tv)
    TextView bottom_title_tv;
    @BindView(R.id.bottom_price_tv)
    TextView bottom_price_tv;
    @BindView(R.id.bottom_no_buy_view)
    LinearLayout bottom_no_buy_view;

    /**
     * Shared by the WebViewClient and WebChromeClient callbacks: set by a load error or an
     * error-looking title, and read in onPageFinished to decide whether the WebView stays visible.
     */
    private boolean loadError = false;
    private AffirmDialog affirmDialog;
    private NormalShareDialog normalShareDialog;
    /**
     * Read from the intent in initData; it selects the detail request and the share link code, and
     * is sent as the watch report type.
     */
    private int my_type;
    private int type;


    private CourseTrySeePost mCourseTrySeePost = new CourseTrySeePost(new AsyCallBack<CourseTrySeeResult>() {
        @Override
        public void onSuccess(String toast, int what, CourseTrySeeResult result) throws Exception {
            super.onSuccess(toast, what, result);
            if (result.code == 200) {
                bottom_title_tv.setText(result.data.title);
                String price = result.data.price;
                bottom_price_tv.setText(MoneyUtils.getYMoney2(price));
                String durationS = result.data.duration;
                String videotitle = result.data.title;
                String image = result.data.picurl;
                String videourl = result.data.freevideourl;
                jz_video.TOOL_BAR_EXIST = false;
                // The video URL is freevideourl, so this handler plays the free sample and is the
                // only one that also fills the price text.
                jz_video.setUp(videourl, videotitle, 0);
                GlideLoader.getInstance().load(context, image, jz_video.posterImageView);
                //跳转到指定播放位置
                int percentage = 0;
                if (!TextUtils.isEmpty(result.data.percentage)) {
                    // A non-numeric percentage makes parseInt throw inside the callback, and the
                    // player is already set up by then.
                    percentage = Integer.parseInt(result.data.percentage);
                }
                // The seek target is used only when percentage is 98 or below and a duration
                // string exists; it is in seconds. Otherwise playback starts at 0.
                jz_video.seekTo((percentage <= 98 && !TextUtils.isEmpty(durationS)) ? (Long.parseLong(durationS) * 1000) : 0);
                loadWeb(result.data.content);
            }

        }
    });

    private CurriculumBasicsShowPost mCurriculumBasicsShowPost = new CurriculumBasicsShowPost(new AsyCallBack<CurriculumBasicsShowResult>() {
        @Override
        public void onSuccess(String toast, int what, CurriculumBasicsShowResult result) throws Exception {
            super.onSuccess(toast, what, result);
            if (result.code == 200) {

                bottom_title_tv.setText(result.data.title);
                String durationS = result.data.duration;
                String videotitle = result.data.title;
                String image = result.data.picurl;
                // Unlike the other two handlers, this one takes the plain videourl field.
                String videourl = result.data.videourl;
                jz_video.TOOL_BAR_EXIST = false;
                jz_video.setUp(videourl, videotitle, 0);
                GlideLoader.getInstance().load(context, image, jz_video.posterImageView);
                //跳转到指定播放位置
                int percentage = 0;
                if (!TextUtils.isEmpty(result.data.percentage)) {
                    percentage = Integer.parseInt(result.data.percentage);
                }
                // Same seek rule as the my_type 2 handler.
                jz_video.seekTo((percentage <= 98 && !TextUtils.isEmpty(durationS)) ? (Long.parseLong(durationS) * 1000) : 0);
                loadWeb(result.data.content);
            }

        }
    });

    private CourseLinuxDetailShowPost mCourseLinuxDetailShowPost = new CourseLinuxDetailShowPost(new AsyCallBack<CourseLinuxDetailShowResult>() {
        @Override
        public void onSuccess(String toast, int what, CourseLinuxDetailShowResult result) throws Exception {
            super.onSuccess(toast, what, result);
            if (result.code == 200) {

                bottom_title_tv.setText(result.data.title);

                String durationS = result.data.duration;
                String videotitle = result.data.title;
                String image = result.data.picurl;
                // This handler takes payvideourl. With the same rule as the other handlers,
                // percentage "40" and duration "120" give seekTo(120000), while percentage "99" or
                // an empty duration gives seekTo(0).
                String videourl = result.data.payvideourl;
                jz_video.TOOL_BAR_EXIST = false;
                jz_video.setUp(videourl, videotitle, 0);
                GlideLoader.getInstance().load(context, image, jz_video.posterImageView);
                //跳转到指定播放位置
                int percentage = 0;
                if (!TextUtils.isEmpty(result.data.percentage)) {
                    percentage = Integer.parseInt(result.data.percentage);
                }
                jz_video.seekTo((percentage <= 98 && !TextUtils.isEmpty(durationS)) ? (Long.parseLong(durationS) * 1000) : 0);
                loadWeb(result.data.content);
            }

        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_linux_detail);
        // Binding must come before the init calls, which all use the bound views. initWebView must
        // run before initData because the request callbacks call loadWeb.
        ButterKnife.bind(this);
        setTitleName(R.string.linux_detail);
        initTopViews();
        initJzvdStd();
        initWebView();
        initData();


    }

    @OnClick({R.id.bottom_buy_btn})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.bottom_buy_btn) {
            // Rapid repeat taps are dropped, so the checkout screen opens once per tap burst. It
            // receives the same "id" extra that the detail request used.
            if (Utils.notFastClick()) {
                ShouYinActivity.launchActivity(context, LinuxDetailActivity.this.getIntent().getStringExtra("id"));
            }
        }
    }


    private void initData() {
        type = getIntent().getIntExtra("type", 0);
        my_type = getIntent().getIntExtra("my_type", 0);
        Log.i("i", "initData: " + type + "&&" + my_type);
        String title = getIntent().getStringExtra("title");
        // Any my_type other than 1, 2, 3 or 7 sends no request, so the player and description stay
        // empty. Only my_type 1 replaces the default linux_detail title with the intent's title.
        switch (my_type) {
            case 1:
                setTitleName(title);
                mCurriculumBasicsShowPost.id = getIntent().getStringExtra("id");
                mCurriculumBasicsShowPost.type = type;
                mCurriculumBasicsShowPost.execute();
                break;
            case 2:
                // The try-see request takes the id as classid rather than id.
                mCourseTrySeePost.classid = getIntent().getStringExtra("id");
                mCourseTrySeePost.type = type;
                mCourseTrySeePost.execute();
                break;
            case 3:
            case 7:
                mCourseLinuxDetailShowPost.id = getIntent().getStringExtra("id");
                mCourseLinuxDetailShowPost.type = type;
                mCourseLinuxDetailShowPost.execute();
                break;
        }
        boolean isBuy = getIntent().getBooleanExtra("is_buy", false);
        // The buy bar is shown unless the caller passed is_buy true, and it defaults to shown when
        // the extra is absent.
        bottom_no_buy_view.setVisibility(isBuy ? View.GONE : View.VISIBLE);
    }

    @Subscribe
    public void onJzvdStdEvent(JzvdStdEvent event) {
        // Reports the video as fully watched. Duration is in seconds, so 125000 ms gives "125", or
        // "" before a duration is known. Passing what 1 keeps onEnd from closing the screen.
        mCourseWatchAddPost.type = my_type;
        mCourseWatchAddPost.pid = getIntent().getStringExtra("id");
        mCourseWatchAddPost.duration = (jz_video.getDuration() == 0 ? "" : jz_video.getDuration() / 1000) + "";
        mCourseWatchAddPost.percentage = "100";
        mCourseWatchAddPost.chapter = "";
        mCourseWatchAddPost.execute(1);
        int status = event.status;
    }

    private void initTopViews() {
        base_title_right_img.setVisibility(View.VISIBLE);
        base_title_right_img.setImageResource(R.drawable.xq_fx);
    }

    private String getCurrentPositionWhenPlaying() {
        // Returns the play position in whole seconds as text, or "" when the position is 0. For
        // example, 45678 ms gives "45".
        return (jz_video.getCurrentPositionWhenPlaying() == 0 ? "" : jz_video.getCurrentPositionWhenPlaying() / 1000) + "";
    }

    private String getDuration() {
        // Unlike the position, this returns milliseconds, not seconds. onBackPressed uses it only
        // as an emptiness check.
        return (jz_video.getDuration() == 0 ? "" : jz_video.getDuration()) + "";
    }

    private String getPercent() {
        String percent = "";
        if (jz_video.getDuration() != 0) {
            // Rounds up, so a position of 30000 ms in 125000 ms gives 24.0 and then "24", while
            // 30100 ms gives 24.08 and then "25". It returns "" when the duration is 0.
            int p = (int) Math.ceil((((float) jz_video.getCurrentPositionWhenPlaying() / jz_video.getDuration()) * 100));
            return percent + "" + p;
        }
        return percent;
    }

    @Override
    public void onBackPressed() {
        // A true result means the player consumed the press, so the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        // Progress is reported only after playback has both a duration and a non-zero position. In
        // that case finishing is left to the report's onEnd; otherwise the screen closes at once.
        if (!TextUtils.isEmpty(getDuration()) && !TextUtils.isEmpty(getCurrentPositionWhenPlaying())) {
            mCourseWatchAddPost.type = my_type;
            mCourseWatchAddPost.pid = getIntent().getStringExtra("id");
            mCourseWatchAddPost.duration = getCurrentPositionWhenPlaying();
            mCourseWatchAddPost.percentage = getPercent();
            mCourseWatchAddPost.chapter = "";
            mCourseWatchAddPost.execute();
        } else {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing every player on pause means playback does not carry on in the background.
        Jzvd.releaseAllVideos();
    }


    private void showShareDialog() {
        // The link type code is "2" for my_type 1, "3" for my_type 3, and "1" for everything else,
        // including 2 and 7.
        String type1 = "1";
        if (my_type == 1) {
            type1 = "2";
        }
        if (my_type == 3) {
            type1 = "3";
        }
        // The dialog is built once, so the link and the title text read from bottom_title_tv at
        // first share are reused on later shares.
        if (normalShareDialog == null) {
            normalShareDialog = new NormalShareDialog(context, "http://www.course-app.example/interfaces/Other/myshare/type/" + type1 + "/spid/" + getIntent().getStringExtra("id"), "", bottom_title_tv.getText().toString().trim());
            normalShareDialog.setType(0);
            normalShareDialog.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    com.blankj.utilcode.util.ToastUtils.showLong("分享成功");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    com.blankj.utilcode.util.ToastUtils.showLong("分享失败");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    com.blankj.utilcode.util.ToastUtils.showLong("分享取消");
                }
            });
        }
        normalShareDialog.show();

    }


    @Override
    public void onRightClick(View view) {
        showShareDialog();
    }

    private void initWebView() {

        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);//解决图片不显示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mode 0 is MIXED_CONTENT_ALWAYS_ALLOW, which lets http resources load inside the
            // description.
            webSettings.setMixedContentMode(0);
        }
        // SINGLE_COLUMN narrows the content to the screen width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("shouldOverng: ", url);
                // Followed links load inside this same WebView instead of leaving the app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The view stays disabled while a page loads and is re-enabled in onPageFinished
                // only if no error was flagged.
                webView.setEnabled(false);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (webView != null) {
                    if (!loadError) {
                        webView.setEnabled(true);
                    } else {
                        webView.setEnabled(false);
                        webView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                loadError = true;
                // This legacy error callback hides the view immediately, and the flag keeps
                // onPageFinished from re-enabling it.
                webView.setVisibility(View.GONE);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The title check is case-insensitive, so a page titled "404 Error" is treated as
                // failed. Any later non-error title clears the flag again.
                if (!TextUtils.isEmpty(title) && title.toLowerCase().contains("error")) {
                    loadError = true;
                } else {
                    loadError = false;
                }
            }
        });


    }

    private void loadWeb(String html) {
        // Every "<img" tag gets an inline style capping its width at the view width, so large
        // images scale down instead of overflowing.
        html = html.replace("<img", "<img style=\"display:        ;max-width:100%;\"");
        // A null base URL means relative links in the description have no base to resolve against.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }


    /**
     * 启动这个Activity的Intent
     *
     * @param context
     */
    public static void launchActivity(Context context, final int my_type, final int type, final String id, final String title, final boolean is_buy) {
        // The extra keys must match the ones read in initData, onClick, showShareDialog and the
        // watch reports.
        context.startActivity(new Intent(context, LinuxDetailActivity.class)
                .putExtra("my_type", my_type)
                .putExtra("type", type)
                .putExtra("id", id)
                .putExtra("title", title)
                .putExtra("is_buy", is_buy));
    }

    private void initJzvdStd() {

    }

    CourseWatchAddPost mCourseWatchAddPost = new CourseWatchAddPost(new AsyCallBack<BaseDataResult>() {
        @Override
        public void onSuccess(String toast, int what, BaseDataResult result) throws Exception {
            super.onSuccess(toast, what, result);
            // Broadcasts the my_type value that was reported, so subscribers can refresh that
            // course list.
            EventBus.getDefault().post(new LinuxEvent(mCourseWatchAddPost.type));
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            super.onEnd(toast, what);
            // The back-press report runs execute() and the completion report passes what 1, so
            // only the back-press path closes the activity here.
            if (what == 0) {
                finish();
            }
        }
    });
}
