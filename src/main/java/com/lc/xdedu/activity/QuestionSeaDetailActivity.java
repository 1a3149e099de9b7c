// Question-sea topic detail (Course/linetesttopicshow): the topic's video with its saved watch progress,
// its title and introduction, and its paged questions with their options (QuestionSeaDetailBottomAdapter).
// Leaving or finishing the video saves the progress as watch record type 4, the type ViewRecordActivity opens here.
package com.lc.xdedu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.lc.xdedu.R;
import com.lc.xdedu.adapter.basequick.QuestionSeaDetailBottomAdapter;
import com.lc.xdedu.base.BaseActivity;
import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.conn.CourseLineTestTopicShowPost;
import com.lc.xdedu.conn.CourseWatchAddPost;
import com.lc.xdedu.entity.QuestionSeaDetailBottomItem;
import com.lc.xdedu.eventbus.JzvdStdEvent;
import com.lc.xdedu.eventbus.LinuxEvent;
import com.lc.xdedu.httpresult.CourseLineTestTopicShowResult;
import com.lc.xdedu.view.MyJzvdStd;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Watch progress travels in whole seconds plus a percentage string. It is read back from the topic
 * on page 1 and written through CourseWatchAddPost.
 */
public class QuestionSeaDetailActivity extends BaseActivity {

    /**
     * The same value is sent as the record type and carried in the LinuxEvent posted after a save.
     */
    private static final int WATCH_TYPE = 4;

    private MyJzvdStd jz_video;
    private TextView titleTv;
    private TextView contentTv;
    private SmartRefreshLayout smartRefreshLayout;
    private QuestionSeaDetailBottomAdapter mListAdapter;

    /**
     * type 0 loads page 1 with the video and the introduction; type 1 appends the next page of questions.
     */
    private CourseLineTestTopicShowPost showPost = new CourseLineTestTopicShowPost(new AsyCallBack<CourseLineTestTopicShowResult>() {
        @Override
        public void onSuccess(String toast, int type, CourseLineTestTopicShowResult result) throws Exception {
            // A non-200 code or missing data changes nothing, so the rows and the load-more state
            // from the previous page stay.
            if (result.code != 200 || result.data == null) {
                return;
            }
            CourseLineTestTopicShowResult.Info info = result.data;
            if (type == 0) {
                titleTv.setText(info.title);
                contentTv.setText(TextUtils.isEmpty(info.content) ? "" : Html.fromHtml(info.content));
                // TOOL_BAR_EXIST is static, so setting it false here also holds for other
                // MyJzvdStd players afterwards.
                MyJzvdStd.TOOL_BAR_EXIST = false;
                jz_video.setUp(info.payvideourl, info.title, 0);
                GlideLoader.getInstance().load(context, info.picurl, jz_video.posterImageView);
                // Example: percentage "40" with duration "75" seeks to 75000 ms. Percentage "99"
                // seeks to 0, and so does an empty duration. A non-numeric percentage or duration
                // throws out of onSuccess.
                int percentage = TextUtils.isEmpty(info.percentage) ? 0 : Integer.parseInt(info.percentage);
                // The saved duration is in seconds; past 98% the video starts again from 0.
                jz_video.seekTo(percentage <= 98 && !TextUtils.isEmpty(info.duration) ? Long.parseLong(info.duration) * 1000 : 0);
            }
            // A null list turns off load-more and keeps the existing rows, even on a page-1 load.
            if (info.list == null) {
                smartRefreshLayout.setEnableLoadMore(false);
                return;
            }
            if (type == 0) {
                // Page 1 replaces the rows, and later pages append. A later page with null data
                // appends nothing, but the load-more flag is still recomputed.
                mListAdapter.setNewData(info.list.data);
            } else if (info.list.data != null) {
                mListAdapter.addData(info.list.data);
            }
            // Example: current_page 2 of last_page 3 keeps load-more on, and 3 of 3 turns it off.
            smartRefreshLayout.setEnableLoadMore(info.list.current_page < info.list.last_page);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both are ended whichever one started the request, so one onEnd covers
            // pull-to-refresh and load-more.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    });

    /**
     * what 0 comes from the back press and closes the screen once the progress is sent; what 1 from the
     * video's end. Success tells the lists (QuestionSeaActivity) to reload their progress.
     */
    private CourseWatchAddPost mCourseWatchAddPost = new CourseWatchAddPost(new AsyCallBack<BaseDataResult>() {
        @Override
        public void onSuccess(String toast, int what, BaseDataResult result) throws Exception {
            // The event is posted on success whatever the result code, so listening lists reload
            // their progress.
            EventBus.getDefault().post(new LinuxEvent(WATCH_TYPE));
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            // Closing after a back press happens here rather than in onSuccess, so it does not
            // depend on the result code. what 1, from the video's end, leaves the screen open.
            if (what == 0) {
                finish();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_sea_detail);
        // The title and id extras come from launchActivity.
        setTitleName(getIntent().getStringExtra("title"));
        jz_video = findViewById(R.id.jz_video);
        titleTv = findViewById(R.id.question_sea_detail_title_tv);
        contentTv = findViewById(R.id.question_sea_detail_content_tv);
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mListAdapter = new QuestionSeaDetailBottomAdapter(new ArrayList<QuestionSeaDetailBottomItem>());
        recyclerView.setAdapter(mListAdapter);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(1, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(0, true);
            }
        });
        // The first load is a page-1 request with show true. Load-more requests pass false.
        getData(0, true);
    }

    private void getData(int type, boolean show) {
        showPost.id = getIntent().getStringExtra("id");
        // type 0 resets the page to 1. type 1 asks for one more than the last page sent, so after
        // page 2, load-more requests page 3.
        showPost.page = type == 0 ? 1 : showPost.page + 1;
        showPost.execute(show, type);
    }

    private String getCurrentPositionWhenPlaying() {
        // Milliseconds become whole seconds as a string: 75400 gives "75". A position of 0 gives
        // "", which onBackPressed treats as nothing to save.
        return (jz_video.getCurrentPositionWhenPlaying() == 0 ? "" : jz_video.getCurrentPositionWhenPlaying() / 1000) + "";
    }

    private String getPercent() {
        // The percentage is rounded up: 30000 of 120000 ms gives "25", and 30001 gives "26". A
        // duration of 0 gives "".
        return jz_video.getDuration() == 0 ? "" : (int) Math.ceil(jz_video.getCurrentPositionWhenPlaying() / (float) jz_video.getDuration() * 100) + "";
    }

    /**
     * pid is read again from the id extra on each save, and chapter is always sent empty for this
     * record type.
     */
    private void saveWatch(String duration, String percentage, int what) {
        mCourseWatchAddPost.type = WATCH_TYPE;
        mCourseWatchAddPost.pid = getIntent().getStringExtra("id");
        mCourseWatchAddPost.duration = duration;
        mCourseWatchAddPost.percentage = percentage;
        mCourseWatchAddPost.chapter = "";
        mCourseWatchAddPost.execute(what);
    }

    @Subscribe
    public void onJzvdStdEvent(JzvdStdEvent event) {
        // A finished video is saved as its full duration in seconds with "100", using what 1 so
        // the screen stays open.
        saveWatch(jz_video.getDuration() / 1000 + "", "100", 1);
    }

    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, for example while it is full screen, the
        // screen neither saves nor closes.
        if (Jzvd.backPress()) {
            return;
        }
        // With no duration or no position there is nothing to save, so the screen closes at once.
        if (jz_video.getDuration() == 0 || TextUtils.isEmpty(getCurrentPositionWhenPlaying())) {
            finish();
            return;
        }
        // The screen closes only when this request ends, through what 0 in the callback.
        saveWatch(getCurrentPositionWhenPlaying(), getPercent(), 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every player is released whenever the screen leaves the foreground, not only when it
        // finishes.
        Jzvd.releaseAllVideos();
    }

    /**
     * The id extra drives the topic request and the watch record, and the title extra becomes the
     * screen title.
     */
    public static void launchActivity(Context context, String id, String title) {
        context.startActivity(new Intent(context, QuestionSeaDetailActivity.class)
                .putExtra("id", id)
                .putExtra("title", title));
    }
}
