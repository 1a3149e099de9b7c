/*
 * Shows a timed question set with one ViewPager page per question, loaded as an exam or as a
 * wrong-question set according to the intent's "type" extra. initData picks the request, and its
 * callback resets the shared TimeCurrent counters, starts a one-second clock in the centre view
 * and builds the pages. The clock's position lives in TimeCurrent.currentMills, so a stop followed
 * by a restart resumes from the last tick. onDestroy and the back-confirm dialog reset that
 * position to 0. IndustryMeasureExpoundingEvent events pause the clock behind a progress dialog,
 * restart it, or move to the next page.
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

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.R;
import com.lc.xdedu.adapter.BaseFragmentAdapter;
import com.lc.xdedu.base.BaseActivity;
import com.lc.xdedu.conn.ExaminationShowPost;
import com.lc.xdedu.conn.WrongTitleShowPost;
import com.lc.xdedu.dialog.AffirmDialog;
import com.lc.xdedu.dialog.BuyCourseHintDialog;
import com.lc.xdedu.eventbus.IndustryMeasureExpoundingEvent;
import com.lc.xdedu.fragment.IndustryMeasureExpoundingChildFragment;
import com.lc.xdedu.httpresult.ExaminationShowResult;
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

/**
 * 行测专业解析页
 */
public class IndustryMeasureExpoundingActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private List<Fragment> fragments = new ArrayList<>(); // Fragment数据结构
    private BaseFragmentAdapter adapter;
    /**
     * Number of questions from the last successful load; it sets the page count and is the base
     * for the remaining-questions message.
     */
    public int total;
    private String[] titles;
    /**
     * 0 selects the exam request and any other value the wrong-question request; it is also passed
     * to each page and to the answer sheet.
     */
    private int types;
    /**
     * Number of one-second ticks the next clock run will emit; it is 0 after a stop.
     */
    private long cutdown = 0;
    /**
     * The server's kstime for this set, kept so a restart can refill cutdown; it is also sent to
     * the answer sheet.
     */
    private long kstime = 0;
    /**
     * Subscription of the running clock, disposed before each new run so that only one clock
     * updates the display.
     */
    private Disposable limitDisposable;
    private AffirmDialog affirmDialog;

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);

        if (Utils.notFastClick()) {
            // The id sent is the exam id for type 0 and the intent's "kid" extra otherwise.
            // Nothing opens when Utils.notFastClick() returns false.
            startActivity(new Intent(context, AnswerSheetActivity.class).putExtra("type", types)
                    .putExtra("kstime", kstime)
                    .putExtra("id", types == 0 ? mExaminationShowPost.id : this.getIntent().getStringExtra("kid"))
                    .putExtra("title", title_tv.getText().toString().trim())
                    .putExtra("biaoshi", getIntent().getIntExtra("biaoshi", 0)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_industry_measure_expounding);
        ButterKnife.bind(this);
        // The centre view serves as the clock display and the right view as the answer-sheet
        // button handled by onRightClick.
        centerView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.wt_djs), null, null, null);
        rightView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.wt_dtk), null, null, null);

        setRightName("");
        initData();
    }

    @Subscribe
    public void onRefreshDataEvent(IndustryMeasureExpoundingEvent event) {
        switch (event.type) {
            // The clock stops while the dialog reports progress; for example, total 20 with
            // TimeCurrent.total 15 reads 5 left. Confirming restarts it with a full kstime tick
            // count from the saved position.
            case 1:
                setCutdownTimeStop();
                BuyCourseHintDialog buyCourseGiftHintDialog = new BuyCourseHintDialog(this, 3, "共" + total + "道题，还剩" + (total - TimeCurrent.total) + "道未做") {
                    @Override
                    public void onConfirm(int p) {
                        cutdown = kstime;
                        setLitmitCutdownTime();
                    }
                };
                buyCourseGiftHintDialog.show();
                break;
            // Restarts the clock from the saved position without a dialog.
            case 2:
                cutdown = kstime;
                setLitmitCutdownTime();
                break;
            case 3: //跳页
                // Moves forward only when a next page exists, so the event is ignored on the last
                // question (index total-1).
                if ((viewpager.getCurrentItem() + 1) < total) {
                    viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
                }
                break;
            default:
                break;
        }
    }

    //判断是专业解析还是错题解析
    private void initData() {
        // Both requests are built when their fields are declared, so their ids must be set here
        // before execute.
        types = this.getIntent().getIntExtra("type", 0);
        if (types == 0) {
            mExaminationShowPost.id = getIntent().getStringExtra("id");
            mExaminationShowPost.execute();
        } else {
            mWrongTitleShowPost.id = this.getIntent().getStringExtra("id");
            mWrongTitleShowPost.biaoshi = getIntent().getIntExtra("biaoshi", 0);
            mWrongTitleShowPost.execute();
        }
    }

    /**
     * Only code 200 does anything. The clock is stopped before cutdown and kstime are refilled,
     * because setCutdownTimeStop zeroes cutdown. Pages are titled by index, "0" to total-1.
     */
    private ExaminationShowPost mExaminationShowPost = new ExaminationShowPost(new AsyCallBack<ExaminationShowResult>() {
        @Override
        public void onSuccess(String toast, int type, ExaminationShowResult result) throws Exception {
            super.onSuccess(toast, type, result);
            if (result.code == 200) {
                TimeCurrent.total = 0;
                setCutdownTimeStop();
                cutdown = result.data.kstime;
                kstime = result.data.kstime;
                setLitmitCutdownTime();
                String title = result.data.title;
                title_tv.setText(title);
                total = result.data.total;
                titles = new String[result.data.total];

                // The answer sheet and the answers to hand in start empty, one per question, before
                // the pages are built.
                BaseApplication.basePreferences.setAnswerSheetExamSubmitList(result.data.total);
                for (int i = 0; i < result.data.total; i++) {
                    titles[i] = i + "";
                }
                for (int i = 0; i < result.data.total; i++) {
                    fragments.add(IndustryMeasureExpoundingChildFragment.newInstance(i, mExaminationShowPost.id, types, 0));
                }
                // Keeps up to five pages on each side of the current one alive.
                viewpager.setOffscreenPageLimit(5);
                adapter = new BaseFragmentAdapter(context, getSupportFragmentManager(), fragments, titles);
                viewpager.setAdapter(adapter);
            }
        }
    });

    //开始计时
    private void setLitmitCutdownTime() {
        if (limitDisposable != null) {
            limitDisposable.dispose();
        }
        // Emits TimeCurrent.currentMills and then each following number once a second, cutdown
        // values in all, so the display counts up from the saved position. A start of 120 with
        // cutdown 3600 shows 120 through 3719, and a count of 0 emits nothing.
        limitDisposable = Flowable.intervalRange(TimeCurrent.currentMills, cutdown, 0, 1,
                TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // Writes each tick back to the shared counter, which lets a later run resume
                // instead of starting over.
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

    /**
     * Stops the clock but leaves TimeCurrent.currentMills untouched, so the next run continues
     * from there.
     */
    private void setCutdownTimeStop() {
        cutdown = 0;
        if (limitDisposable != null) {
            limitDisposable.dispose();
        }
    }

    /**
     * Follows the same steps as the exam callback, except that each page also gets the request's
     * biaoshi.
     */
    private WrongTitleShowPost mWrongTitleShowPost = new WrongTitleShowPost(new AsyCallBack<ExaminationShowResult>() {
        @Override
        public void onSuccess(String toast, int type, ExaminationShowResult result) throws Exception {
            super.onSuccess(toast, type, result);
            if (result.code == 200) {
                TimeCurrent.total = 0;
                setCutdownTimeStop();
                cutdown = result.data.kstime;
                kstime = result.data.kstime;
                setLitmitCutdownTime();
                String title = result.data.title;
                title_tv.setText(title);
                total = result.data.total;
                titles = new String[result.data.total];
                BaseApplication.basePreferences.setAnswerSheetExamSubmitList(result.data.total);
                for (int i = 0; i < result.data.total; i++) {
                    titles[i] = i + "";
                }
                for (int i = 0; i < result.data.total; i++) {
                    fragments.add(IndustryMeasureExpoundingChildFragment.newInstance(i, mWrongTitleShowPost.id, types, mWrongTitleShowPost.biaoshi));
                }
                viewpager.setOffscreenPageLimit(5);
                adapter = new BaseFragmentAdapter(context, getSupportFragmentManager(), fragments, titles);
                viewpager.setAdapter(adapter);
            }
        }
    });

    @Override
    public void onDestroy() {
        // However the exam is left (back or hand-in), its clock stops and the next one starts at 0.
        setCutdownTimeStop();
        TimeCurrent.currentMills = 0;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back only asks for confirmation; the activity closes only when onAffirm runs, after the
        // clock is stopped and its position reset.
        affirmDialog = new AffirmDialog(context, "确定要退出吗？") {
            @Override
            public void onAffirm() {
                setCutdownTimeStop();
                TimeCurrent.currentMills = 0;
                finish();
            }

            @Override
            public void onCancle() {
            }
        };
        affirmDialog.show();
    }

    /**
     * Bound together with viewpager by the binding class during ButterKnife.bind.
     */
    @BindView(R.id.title_tv)
    TextView title_tv;
}
