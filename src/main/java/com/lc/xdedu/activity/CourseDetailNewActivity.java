/*
 * Shows one course's detail screen: a trial video player, price and title bars, and three
 * switchable panels (a web page of course content, a schedule list and a teacher list). onCreate
 * sets up the views, then initData reads the launch extras and runs the detail request, whose
 * success callback fills the player, web view and both lists. Back-press and a player event send
 * viewing progress through a shared watch-record request, which posts a LinuxEvent on success and
 * can close the screen when it ends. The title-bar right icon opens a cached share dialog.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.xdedu.R;
import com.lc.xdedu.adapter.basequick.ScheduleAdapter;
import com.lc.xdedu.adapter.basequick.TeacherIntroduceAdapter;
import com.lc.xdedu.base.BaseActivity;
import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.conn.CourseNewDetailShowPost;
import com.lc.xdedu.conn.CourseWatchAddPost;
import com.lc.xdedu.dialog.AffirmDialog;
import com.lc.xdedu.dialog.NormalShareDialog;
import com.lc.xdedu.eventbus.JzvdStdEvent;
import com.lc.xdedu.eventbus.LinuxEvent;
import com.lc.xdedu.httpresult.CourseNewDetailShowResult;
import com.lc.xdedu.utils.MoneyUtils;
import com.lc.xdedu.utils.Utils;
import com.lc.xdedu.view.MyJzvdStd;
import com.lc.xdedu.view.NoScrollWebView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Panel switching relies on each tab RelativeLayout holding a TextView at child 0 and an indicator
 * view at child 1.
 */
public class CourseDetailNewActivity extends BaseActivity {

    @BindView(R.id.jz_video)
    MyJzvdStd jz_video;
    @BindView(R.id.top_price_tv)
    TextView top_price_tv;
    @BindView(R.id.top_tv_title)
    TextView top_tv_title;

    @BindView(R.id.course_detail_rl_class)
    RelativeLayout course_detail_rl_class;
    @BindView(R.id.course_detail_rl_schedule)
    RelativeLayout course_detail_rl_schedule;
    @BindView(R.id.course_detail_rl_teacher)
    RelativeLayout course_detail_rl_teacher;

    @BindView(R.id.webView)
    NoScrollWebView webView;

    @BindView(R.id.course_list_rv)
    RecyclerView course_list_rv;
    @BindView(R.id.course_teacher_rv)
    RecyclerView course_teacher_rv;

    @BindView(R.id.bottom_title_tv)
    TextView bottom_title_tv;
    @BindView(R.id.bottom_price_tv)
    TextView bottom_price_tv;
    @BindView(R.id.bottom_no_buy_view)
    LinearLayout bottom_no_buy_view;
    @BindView(R.id.base_title_right_img)
    ImageView base_title_right_img;
    /**
     * Not set by launchActivity, so it stays 0 unless the caller adds a "type" extra itself.
     */
    private int type;
    /**
     * Watch type sent with every progress record and used to choose the share type; launchActivity
     * does not set it, so it defaults to 0.
     */
    private int my_type;
    private ScheduleAdapter scheduleAdapter;
    private TeacherIntroduceAdapter introduceAdapter;

    /**
     * Shared by the WebViewClient and WebChromeClient callbacks: set by a load error or an
     * error-looking page title, cleared only by a normal title.
     */
    private boolean loadError = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, because the bound views are looked up in
        // the inflated layout.
        setContentView(R.layout.activity_linux_new_detail);
        ButterKnife.bind(this);

        setTitleName(R.string.linux_detail);
        initTopViews();
        initJzvdStd();
        initRecyclerView();

        // The web view is configured before initData starts the request, so the weblink from the
        // response loads with these settings.
        initWebView();
        initData();
    }

    private void initData() {
        type = getIntent().getIntExtra("type", 0);
        my_type = getIntent().getIntExtra("my_type", 0);
        Log.i("i", "initData: " + type + "&&" + my_type);
        String title = getIntent().getStringExtra("title");

        // The request object is created when the activity is constructed, so it already exists
        // here; its classid and id come straight from the launch extras.
        mCourseTrySeePost.classid = getIntent().getStringExtra("classid");
        mCourseTrySeePost.id = getIntent().getStringExtra("id");
        mCourseTrySeePost.execute();
        boolean is_buy = getIntent().getBooleanExtra("is_buy", false);

        // Buyers never see the bottom buy bar; a missing "is_buy" extra counts as not bought and
        // shows it.
        bottom_no_buy_view.setVisibility(is_buy ? View.GONE : View.VISIBLE);
    }

    private void initWebView() {
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, so HTTP resources also load inside an
            // HTTPS page.
            webSettings.setMixedContentMode(0);
        }
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Handles the older String-based callback by loading the link in this same web
                // view and returning true.
                Log.e("shouldOverng: ", url);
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
                // The page cannot be touched while loading; onPageFinished decides whether to
                // enable it again.
                webView.setEnabled(false);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                // By this point loadError reflects both onReceivedError and the title check in
                // onReceivedTitle, so an error page ends up disabled and hidden instead of
                // re-enabled.
                if (null != webView) {
                    // 加载网页完成后，再设置回来
                    if (!loadError) {// 加载错误不可点
                        webView.setEnabled(true);
                    } else {// 加载错误隐藏
                        webView.setEnabled(false);
                        webView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                loadError = true;
                // Hides the panel at once so a broken page is never shown, even before
                // onPageFinished runs.
                webView.setVisibility(View.GONE);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The title is checked case-insensitively, so "Error", "404 ERROR" and similar
                // titles count as failed loads; any other non-empty title, or an empty one, clears
                // the flag.
                if (!TextUtils.isEmpty(title) && title.toLowerCase().contains("error")) {
                    loadError = true;
                } else {
                    loadError = false;
                }
            }
        });
    }

    private void loadWeb(String weblink) {
        webView.loadUrl(weblink);
    }

    @Subscribe
    public void onJzvdStdEvent(JzvdStdEvent event) {
        int status = event.status;

        mCourseWatchAddPost.type = my_type;
        mCourseWatchAddPost.pid = getIntent().getStringExtra("id");
        // Unlike getDuration, this divides by 1000: a 125000 ms video sends "125", and an unknown
        // length of 0 sends an empty string.
        mCourseWatchAddPost.duration = (jz_video.getDuration() == 0 ? "" : jz_video.getDuration() / 1000) + "";
        mCourseWatchAddPost.percentage = "100";
        mCourseWatchAddPost.chapter = "";
        // Sends 100 percent with the full length, and passes 1 as the call type, which onEnd
        // compares with 0, so this path does not close the screen.
        mCourseWatchAddPost.execute(1);

    }

    private void initTopViews() {
        base_title_right_img.setVisibility(View.VISIBLE);
        // The share icon is turned on here; tapping it reaches onRightClick.
        base_title_right_img.setImageResource(R.drawable.xq_fx);
    }

    private void initRecyclerView() {
        course_list_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Both lists turn off nested scrolling so they scroll with the page rather than on their
        // own; empty adapters are swapped for real data in the detail callback.
        course_list_rv.setHasFixedSize(true);
        course_list_rv.setNestedScrollingEnabled(false);

        scheduleAdapter = new ScheduleAdapter(new ArrayList<>());
        course_list_rv.setAdapter(scheduleAdapter);

        course_teacher_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        course_teacher_rv.setHasFixedSize(true);
        course_teacher_rv.setNestedScrollingEnabled(false);

        introduceAdapter = new TeacherIntroduceAdapter(new ArrayList<>());
        course_teacher_rv.setAdapter(introduceAdapter);
    }

    private void initJzvdStd() {
    }

    private void showContent(int position) {
        // Every panel and tab is first reset to hidden and black, so exactly one is shown
        // afterwards; a position outside 0 to 2 leaves all three hidden.
        webView.setVisibility(View.GONE);
        course_list_rv.setVisibility(View.GONE);
        course_teacher_rv.setVisibility(View.GONE);

        ((TextView) course_detail_rl_class.getChildAt(0)).setTextColor(getResources().getColor(R.color.text_black));
        course_detail_rl_class.getChildAt(1).setVisibility(View.GONE);

        ((TextView) course_detail_rl_schedule.getChildAt(0)).setTextColor(getResources().getColor(R.color.text_black));
        course_detail_rl_schedule.getChildAt(1).setVisibility(View.GONE);

        ((TextView) course_detail_rl_teacher.getChildAt(0)).setTextColor(getResources().getColor(R.color.text_black));
        course_detail_rl_teacher.getChildAt(1).setVisibility(View.GONE);

        // Nothing calls this during setup, so which panel shows first comes from the layout.
        switch (position) {
            case 0:
                webView.setVisibility(View.VISIBLE);

                ((TextView) course_detail_rl_class.getChildAt(0)).setTextColor(getResources().getColor(R.color.main_color));
                course_detail_rl_class.getChildAt(1).setVisibility(View.VISIBLE);
                break;
            case 1:
                course_list_rv.setVisibility(View.VISIBLE);

                ((TextView) course_detail_rl_schedule.getChildAt(0)).setTextColor(getResources().getColor(R.color.main_color));
                course_detail_rl_schedule.getChildAt(1).setVisibility(View.VISIBLE);
                break;
            case 2:
                course_teacher_rv.setVisibility(View.VISIBLE);

                ((TextView) course_detail_rl_teacher.getChildAt(0)).setTextColor(getResources().getColor(R.color.main_color));
                course_detail_rl_teacher.getChildAt(1).setVisibility(View.VISIBLE);
                break;
        }
    }


    private String getCurrentPositionWhenPlaying() {
        // Returns seconds as text, or "" when the position is 0; the check uses the raw
        // milliseconds, so 500 ms gives "0" rather than "".
        return (jz_video.getCurrentPositionWhenPlaying() == 0 ? "" : jz_video.getCurrentPositionWhenPlaying() / 1000) + "";
    }

    private String getDuration() {
        // Unlike the other two helpers this keeps milliseconds; callers only test it for
        // emptiness.
        return (jz_video.getDuration() == 0 ? "" : jz_video.getDuration()) + "";
    }

    private String getPercent() {
        String result = "";
        if (jz_video.getDuration() != 0) {
            // Rounds up to a whole percent: 30000 of 120000 ms gives 25, while 30001 gives 26.
            result = (int) Math.ceil(jz_video.getCurrentPositionWhenPlaying() * 1f / jz_video.getDuration() * 100) + "";
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        // When the player handles the press itself, the activity does nothing more.
        if (Jzvd.backPress()) {
            return;
        }

        // Progress is sent only when both the length and the play position are known; otherwise
        // the screen closes at once.
        if (!TextUtils.isEmpty(getDuration())) {
            if (!TextUtils.isEmpty(getCurrentPositionWhenPlaying())) {
                mCourseWatchAddPost.type = my_type;
                mCourseWatchAddPost.pid = getIntent().getStringExtra("id");
                mCourseWatchAddPost.duration = getCurrentPositionWhenPlaying();
                mCourseWatchAddPost.percentage = getPercent();
                mCourseWatchAddPost.chapter = "";
                // The screen is not closed here: the no-argument execute leaves the close to
                // onEnd, which finishes when its type is 0.
                mCourseWatchAddPost.execute();
                return;
            }
        }
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases the player whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @OnClick({R.id.course_detail_rl_class, R.id.course_detail_rl_schedule, R.id.course_detail_rl_teacher, R.id.bottom_buy_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.course_detail_rl_class:
                showContent(0);
                break;
            case R.id.course_detail_rl_schedule:
                showContent(1);
                break;
            case R.id.course_detail_rl_teacher:
                showContent(2);
                break;
            case R.id.bottom_buy_btn:
                // Utils.notFastClick screens out rapid repeat taps so the purchase screen is not
                // opened twice.
                if (Utils.notFastClick()) {
                    ShouYinActivity.launchActivity(context, getIntent().getStringExtra("id"));
                }
                break;
        }
    }

    private AffirmDialog affirmDialog;

    /**
     * Field-initialised so initData only has to fill classid and id before calling execute.
     */
    private CourseNewDetailShowPost mCourseTrySeePost = new CourseNewDetailShowPost(new AsyCallBack<CourseNewDetailShowResult>() {
        @Override
        public void onSuccess(String toast, int type, CourseNewDetailShowResult info) throws Exception {
            super.onSuccess(toast, type, info);
            // Only a code of 200 updates the screen; other replies leave the views as they were.
            if (info.code == 200) {
                bottom_title_tv.setText(info.data.title);
                top_tv_title.setText(info.data.title);

                String price = info.data.price;
                bottom_price_tv.setText(MoneyUtils.getYMoney2(price));
                top_price_tv.setText(MoneyUtils.getYMoney2(price));

                String title = info.data.title;
                String picurl = info.data.picurl;
                String freevideourl = info.data.freevideourl;

                // This static flag is cleared before setUp configures the player with the free
                // video URL and title.
                MyJzvdStd.TOOL_BAR_EXIST = false;
                jz_video.setUp(freevideourl, title, 0);
                GlideLoader.getInstance().load(context, picurl, jz_video.posterImageView);
                loadWeb(info.data.weblink);

                // setNewData replaces the empty lists created in initRecyclerView.
                introduceAdapter.setNewData(info.data.teacherarr);
                scheduleAdapter.setNewData(info.data.catalogue);
            }
        }
    });

    CourseWatchAddPost mCourseWatchAddPost = new CourseWatchAddPost(new AsyCallBack<BaseDataResult>() {
        @Override
        public void onSuccess(String toast, int type, BaseDataResult info) throws Exception {
            super.onSuccess(toast, type, info);
            // Posts the watch type set just before the call, read back from the request object.
            EventBus.getDefault().post(new LinuxEvent(mCourseWatchAddPost.type));
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            super.onEnd(toast, type);
            // Runs after the request ends, whether or not it succeeded, so the back-press path
            // still closes the screen after a failed upload.
            if (type == 0) {
                finish();
            }
        }
    });

    private NormalShareDialog normalShareDialog;

    private void showShareDialog() {
        // my_type 1 maps to share type "2", 3 to "3", and every other value, including the default
        // 0, to "1".
        String share_type = "1";
        switch (my_type) {
            case 1:
                share_type = "2";
                break;

            case 3:
                share_type = "3";
                break;
        }

        // The dialog is built once and reused, so its link and title are fixed at the first open;
        // sharing before the details load keeps the title empty from then on.
        if (normalShareDialog == null) {
            normalShareDialog = new NormalShareDialog(context,
                    "http://share.example/interfaces/Other/myshare/type/" + share_type + "/spid/" + getIntent().getStringExtra("id"),
                    "", bottom_title_tv.getText().toString().trim());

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

    @Override
    public void onRightClick(View v) {
        showShareDialog();
    }

    /**
     * Passes no "type" or "my_type" extra, so screens opened through this method use 0 for both.
     */
    public static void launchActivity(Context context, String classid, String id, String title, boolean is_buy) {
        context.startActivity(new Intent(context, CourseDetailNewActivity.class)
                .putExtra("classid", classid)
                .putExtra("id", id)
                .putExtra("title", title)
                .putExtra("is_buy", is_buy));
    }
}
