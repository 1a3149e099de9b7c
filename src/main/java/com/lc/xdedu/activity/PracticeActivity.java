/*
 * Runs a practice session. On create it requests the exam content using the id, classid and
 * biaoshi from the Intent, then builds one DoPracticeChildFragment per question inside a
 * ViewPager. Answers are kept in BaseApplication.basePreferences, seeded from the response.
 * Pressing back asks for confirmation through AffirmDialog, submits the stored list with the
 * current page, and then finishes. infos stays null until the request succeeds, and that gates
 * both the answer-sheet button and the submit.
 */
package com.lc.xdedu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.R;
import com.lc.xdedu.adapter.BaseFragmentAdapter;
import com.lc.xdedu.base.BaseActivity;
import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.conn.PracticeExaminationShowPost;
import com.lc.xdedu.conn.PracticeSubmitPost;
import com.lc.xdedu.dialog.AffirmDialog;
import com.lc.xdedu.eventbus.IndustryMeasureExpoundingEvent;
import com.lc.xdedu.fragment.phase2.DoPracticeChildFragment;
import com.lc.xdedu.utils.TimeCurrent;
import com.lc.xdedu.utils.TimeUtils;
import com.lc.xdedu.utils.Utils;
import com.zcx.helper.http.AsyCallBack;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

public class PracticeActivity extends BaseActivity {
    private List<Fragment> fragments = new ArrayList<>();
    private BaseFragmentAdapter adapter;
    public int total;
    private String[] titles;

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.title_tv)
    TextView title_tv;
    private AffirmDialog affirmDialog;
    private Disposable limitDisposable;
    private long cutdown = 0;
    private long kstime = 0;

    PracticeExaminationShowPost.Info infos;

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        // Nothing happens until the exam data has arrived, because infos.kid is needed. pos counts
        // from one: page index 3 is sent as 4.
        if (Utils.notFastClick() && infos != null) {
            startActivity(new Intent(context, PracticeAnswerSheetActivity.class).putExtra("type", 0).putExtra("kstime", kstime).putExtra("id", infos.kid).putExtra("title", title_tv.getText().toString().trim()).putExtra("biaoshi", getIntent().getIntExtra("biaoshi", 1)).putExtra("pos", (viewpager.getCurrentItem() + 1)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice);
        ButterKnife.bind(this);
        // The right view shows the answer-sheet icon with an empty label instead of text.
        rightView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.wt_dtk), null, null, null);
        centerView.setText(getIntent().getStringExtra("title"));
        setRightName("");
        initData();
    }

    @Subscribe
    public void onRefreshDataEvent(IndustryMeasureExpoundingEvent typeEvent) {
        // Only type 3 is acted on. On the last page, for example index 9 of 10 pages, 10 < 10
        // fails and the pager stays where it is.
        if (typeEvent.type == 3) {
            // advance to the next question unless this is the last one
            if (viewpager.getAdapter() != null && viewpager.getCurrentItem() + 1 < viewpager.getAdapter().getCount()) {
                viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
            }
        }
    }

    private void initData() {
        //题目答案显示
        practiceExaminationShowPost.id = getIntent().getStringExtra("id");
        practiceExaminationShowPost.classid = getIntent().getStringExtra("classid");
        practiceExaminationShowPost.biaoshi = getIntent().getIntExtra("biaoshi", 1);
        practiceExaminationShowPost.execute();
    }

    /**
     * This field is created at construction, so it exists before onCreate calls initData. Its
     * success callback builds the whole question UI.
     */
    private PracticeExaminationShowPost practiceExaminationShowPost = new PracticeExaminationShowPost(new AsyCallBack<PracticeExaminationShowPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, Object object, PracticeExaminationShowPost.Info info) throws Exception {
            super.onSuccess(toast, type, object, info);
            infos = info;
            String title = info.title;
            title_tv.setText(title);
            total = info.total;
            // The tab titles are the zero-based indexes as strings, one per question: "0", "1",
            // and so on.
            titles = new String[info.total];

            // When the server returns exactly one saved answer per question, those answers become
            // the stored list. Otherwise setAnswerSheetExamSubmitList is called with the question
            // count.
            if (info.ansarr.size() == info.total) {
                BaseApplication.basePreferences.setExamSubmitItemList(info.ansarr);
            }else {
                BaseApplication.basePreferences.setAnswerSheetExamSubmitList(info.total);
            }

            for (int i = 0; i < info.total; i++) {
                titles[i] = i + "";
            }
            for (int i = 0; i < info.total; i++) {
                // Each fragment gets its zero-based index, the kid, the biaoshi and the full
                // ansarr list.
                fragments.add(DoPracticeChildFragment.newInstance(i, info.kid, practiceExaminationShowPost.biaoshi, info.ansarr));
            }
            // Keeps up to five pages on each side of the current one alive, so nearby questions
            // are not rebuilt on every swipe.
            viewpager.setOffscreenPageLimit(5);
            adapter = new BaseFragmentAdapter(context, getSupportFragmentManager(), fragments, titles);
            viewpager.setAdapter(adapter);
            // position counts from one, like the position that submit sends back: a saved position
            // of 4 reopens page index 3.
            viewpager.setCurrentItem(info.position - 1);

        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
        }
    });

    private void setLitmitCutdownTime() {
        if (limitDisposable != null) {
            limitDisposable.dispose();
        }
        limitDisposable = Flowable.intervalRange(TimeCurrent.currentMills, cutdown, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        TimeCurrent.currentMills = aLong;
                        centerView.setText(TimeUtils.getDistanceTime3(TimeCurrent.currentMills));
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (limitDisposable != null) {
                            limitDisposable.dispose();
                        }
                    }
                }).subscribe();
    }

    private void setCutdownTimeStop() {
        cutdown = 0;
        if (limitDisposable != null) {
            limitDisposable.dispose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        affirmDialog = new AffirmDialog(context, "确定要退出练习?退出后未完成的练习会保存在练习历史中") {
            @Override
            public void onAffirm() {
                // Before the exam data loads there is no kid to submit with, so the screen simply
                // closes.
                if (infos == null) {
                    finish();
                    return;
                }
                // The stored answer list is turned into JSON with Gson for the answer field. The
                // page index is sent counting from one.
                mExamSubmitPost.answer = new Gson().toJson(BaseApplication.basePreferences.getExamSubmitItemList());
                mExamSubmitPost.kid = infos.kid;
                mExamSubmitPost.biaoshi = getIntent().getIntExtra("biaoshi", 1);
                mExamSubmitPost.position = (viewpager.getCurrentItem() + 1);
                mExamSubmitPost.action = 1;
                mExamSubmitPost.execute();
            }

            @Override
            public void onCancle() {

            }
        };
        affirmDialog.show();
    }

    private PracticeSubmitPost mExamSubmitPost = new PracticeSubmitPost(new AsyCallBack<BaseDataResult>() {
        @Override
        public void onSuccess(String toast, int type, BaseDataResult s) throws Exception {
            super.onSuccess(toast, type, s);

            int code = s.code;

        }

        // The activity closes from onEnd, after the submit request completes, not right after
        // execute is called.
        @Override
        public void onEnd(String toast, int type) throws Exception {
            super.onEnd(toast, type);
            finish();
        }
    });
}
