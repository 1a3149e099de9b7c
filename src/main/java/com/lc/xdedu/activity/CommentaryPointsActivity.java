/*
 * Plays a commentary video for the item whose id and type arrive in the launching intent, and
 * reports how far it was watched. onCreate sends CourseExplanationPost, whose callback loads the
 * video URL and poster into the player and seeks to the earlier saved position. A back press sends
 * CourseWatchAddPost with the current position and percent, and its onEnd closes the screen when
 * its type is 0. A JzvdStdEvent sends a full-watch report through execute(1). The intent type is
 * mapped to a different code for both reports.
 */
package com.lc.xdedu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.lc.xdedu.R;
import com.lc.xdedu.base.BaseActivity;
import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.conn.CourseExplanationPost;
import com.lc.xdedu.conn.CourseWatchAddPost;
import com.lc.xdedu.dialog.AffirmDialog;
import com.lc.xdedu.eventbus.JzvdStdEvent;
import com.lc.xdedu.httpresult.CourseExplanationResult;
import com.lc.xdedu.view.MyJzvdStd;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.Subscribe;

/**
 *
 * 讲评
 */

public class CommentaryPointsActivity extends BaseActivity {
    @BindView(R.id.bottom_tag_tv)
    TextView bottom_tag_tv;
    @BindView(R.id.jz_video)
    MyJzvdStd jz_video;
    private AffirmDialog affirmDialog;
    /**
     * Defaults to 1 when the intent has no "type" extra; it is sent with the explanation request
     * and picks the report code later.
     */
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commentary_points);
        ButterKnife.bind(this);
        setTitleName(R.string.video_commentary);
        initJzvdStd();
        initData();
    }

    private void initJzvdStd(){
    }

    private void initData() {
        type = getIntent().getIntExtra("type", 1);
        String id = getIntent().getStringExtra("id");
        mCourseExplanationPost.id = id;
        mCourseExplanationPost.type = type;
        mCourseExplanationPost.execute();
    }

    /**
     * As a field initializer this is built when the activity is constructed, so it already exists
     * when onCreate calls initData.
     */
    private CourseExplanationPost mCourseExplanationPost = new CourseExplanationPost(new AsyCallBack<CourseExplanationResult>() {
        @Override
        public void onSuccess(String toast, int type, CourseExplanationResult result) throws Exception {
            super.onSuccess(toast, type, result);
            if(result.code == 200){//成功
                String watchCoursetime = result.data.duration;

                String picurl = result.data.picurl;
                String explain = result.data.explain;

                // A static field, so it affects every MyJzvdStd, not only this player.
                MyJzvdStd.TOOL_BAR_EXIST = false;
                jz_video.setUp(explain, "", 0);
                GlideLoader.getInstance().load(context, picurl, jz_video.posterImageView);

                int percentage = 0;
                if(!TextUtils.isEmpty(result.data.percentage)){
                    percentage = Integer.parseInt(result.data.percentage);
                }

                // Example: duration "120" with percentage 40 seeks to 120000 ms. Percentage 99 or
                // an empty duration starts at 0. A non-numeric duration or percentage makes the
                // parse throw.
                long skipToWatch = percentage > 98 || TextUtils.isEmpty(watchCoursetime) ? 0 : (Long.parseLong(watchCoursetime) * 1000);
                jz_video.seekTo(skipToWatch);
            }
        }
    });

    private CourseWatchAddPost mCourseWatchAddPost = new CourseWatchAddPost(new AsyCallBack<BaseDataResult>() {
        @Override
        public void onSuccess(String toast, int type, BaseDataResult result) throws Exception {
            super.onSuccess(toast, type, result);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            super.onEnd(toast, type);
            if(type == 0){//退出当前界面
                finish();
            }
        }
    });

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("i", "initJzvdStd: " + jz_video.getCurrentPositionWhenPlaying());
    }

    private String getCurrentPositionWhenPlaying(){
        // Position in whole seconds, for example 65400 ms gives "65". Exactly 0 gives an empty
        // string, which onBackPressed treats as nothing played.
        return (jz_video.getCurrentPositionWhenPlaying() == 0 ? "" : jz_video.getCurrentPositionWhenPlaying() / 1000) + "";
    }

    private String getDuration(){
        // Length in milliseconds as text. It is only used to test for emptiness, empty when the
        // player reports 0.
        return (jz_video.getDuration() == 0 ? "" : jz_video.getDuration()) + "";
    }

    private String getPercent(){
        // Example: position 30000 and duration 120000 give 25.0, sent as "25". Rounding up means
        // any position past the start counts as at least 1.
        return jz_video.getDuration() == 0 ? "" : (int)Math.ceil(jz_video.getCurrentPositionWhenPlaying() / (float)jz_video.getDuration() * 100) + "";
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, the screen stays and no report is sent.
        if(Jzvd.backPress()){
            return;
        }
        // Only an exact 0 length or position skips the report. A position under one second still
        // gives "0" and is sent.
        if(TextUtils.isEmpty(getDuration()) || TextUtils.isEmpty(getCurrentPositionWhenPlaying())){
            finish();
            return;
        }

        // Type 1 reports as 5, type 3 as 8, and any other type as 6.
        mCourseWatchAddPost.type = (type == 1 ? 5 : (type == 3 ? 8 : 6));
        mCourseWatchAddPost.pid = mCourseExplanationPost.id;
        // The "duration" sent here is the playback position in seconds, not the video length.
        mCourseWatchAddPost.duration = getCurrentPositionWhenPlaying();
        mCourseWatchAddPost.percentage = getPercent();
        mCourseWatchAddPost.chapter = "";
        mCourseWatchAddPost.execute();
    }

    @Subscribe
    public void onJzvdStdEvent(JzvdStdEvent event){
        mCourseWatchAddPost.type = (type == 1 ? 5 : (type == 3 ? 8 : 6));
        mCourseWatchAddPost.pid = mCourseExplanationPost.id;
        // Sends the whole duration in seconds, with percentage fixed at 100.
        mCourseWatchAddPost.duration = (jz_video.getDuration() == 0 ? "" : jz_video.getDuration() / 1000) + "";
        mCourseWatchAddPost.percentage = "100";
        mCourseWatchAddPost.chapter = "";
        // The argument 1 reaches onEnd as its type, so this report does not trigger the finish
        // that type 0 does.
        mCourseWatchAddPost.execute(1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every Jzvd player whenever this screen pauses, so playback does not continue
        // behind other screens.
        Jzvd.releaseAllVideos();
    }

    /**
     * Both extras must be supplied here, since initData reads "id" and "type" from the intent.
     */
    public static void launchActivity(Context context, int type, String id){
        context.startActivity(new Intent(context, CommentaryPointsActivity.class).putExtra("id", id).putExtra("type", type));
    }

}
