/*
 * Shows the practice answer sheet as a six-column grid, runs an on-screen timer, and submits the
 * practice answers. onCreate binds the views, turns on load-more paging and sets an empty adapter,
 * then calls loadData. loadData starts the timer from the "kstime" extra, reads the stored
 * answer-sheet items from BaseApplication.basePreferences, cuts them into slices of 150 with
 * groupList and shows the first slice. Each load-more appends the next slice. Tapping submit
 * serializes the stored submit items with Gson into mExamSubmitPost; a 200 reply opens
 * PracticeAnswerStatisticalActivity and closes both PracticeActivity and this screen.
 */
package com.lc.xdedu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.gson.Gson;
import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.R;
import com.lc.xdedu.adapter.basequick.AnswerSheetTagsAdapter;
import com.lc.xdedu.base.BaseActivity;
import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.conn.PracticeSubmitPost;
import com.lc.xdedu.entity.AnswerSheetItem;
import com.lc.xdedu.utils.TimeCurrent;
import com.lc.xdedu.utils.TimeUtils;
import com.lc.xdedu.utils.Utils;
import com.library.flowlayout.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.http.AsyCallBack;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @describe (练习--答题卡)
 */
public class PracticeAnswerSheetActivity extends BaseActivity {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private AnswerSheetTagsAdapter storeTagsAdapter;
    @BindView(R.id.flowRecyclerView)
    RecyclerView tagRecyclerView;
    @BindView(R.id.title_tv)
    TextView title_tv;
    /**
     * Handle of the running timer subscription. It is disposed before a new timer starts, on
     * completion and in setCutdownTimeStop, so only one timer writes the title at a time.
     */
    private Disposable limitDisposable;
    /**
     * Number of one-second ticks the timer emits. loadData copies it from kstime, and
     * setCutdownTimeStop resets it to 0.
     */
    private long cutdown = 0L;
    /**
     * Value of the "kstime" intent extra, or 0 when the extra is absent, which gives a timer that
     * completes without a tick.
     */
    private long kstime = 0L;
    /**
     * Holds every stored answer-sheet item. The slices in groupList are views onto this list.
     */
    private List<AnswerSheetItem> answerSheetItemList;
    private PracticeSubmitPost mExamSubmitPost;
    /**
     * Index in groupList of the last slice added to the adapter. It starts at 0 and only grows in
     * onLoadMore.
     */
    private int current_page;
    private List<List<AnswerSheetItem>> groupList;

    public PracticeAnswerSheetActivity() {
        answerSheetItemList = new ArrayList<>();
        // The callback reads context and getIntent() only when the reply arrives, after onCreate
        // has run. kid must already be set by onClick, because it is passed on as the "id" extra.
        mExamSubmitPost = new PracticeSubmitPost(new AsyCallBack<BaseDataResult>() {

            @Override
            public void onSuccess(String toast, int type, BaseDataResult result) throws Exception {
                super.onSuccess(toast, type, result);
                if (result.code == 200) {
                    startActivity(new Intent(context, PracticeAnswerStatisticalActivity.class).
                            putExtra("id", mExamSubmitPost.kid).putExtra("biaoshi", getIntent().getIntExtra("biaoshi", 1)));
                    // Besides this screen, the PracticeActivity held by ActivityStack is also
                    // finished, leaving the statistics screen in their place.
                    ActivityStack.finishActivity(PracticeActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * 加载答题卡数据+倒计时
     */
    private void loadData() {
        // Stops any earlier timer before kstime is read. This also zeroes cutdown, so cutdown is
        // assigned afterwards.
        setCutdownTimeStop();
        kstime = getIntent().getLongExtra("kstime", 0);
        cutdown = kstime;
        setLitmitCutdownTime();
        // Items are appended to the list, not replaced.
        answerSheetItemList.addAll(BaseApplication.basePreferences.getAnswerSheetItemList());
        /*长列表分批展示*/
        groupList = groupList(answerSheetItemList);
        // Guards the empty case: with no stored items groupList is empty and nothing is added.
        if (groupList.size() > current_page)
            storeTagsAdapter.addData(groupList.get(current_page));
        // Load-more stays on only while another group is left to add.
        smartRefreshLayout.setEnableLoadMore(groupList.size() > 1);
    }

    /*长列表分批展示*/
    public static List<List<AnswerSheetItem>> groupList(final List<AnswerSheetItem> originalList) {

        // 切分粒度
        int splitRank = 150;

        // Returns consecutive slices of at most 150 items in their original order; splitSize
        // changes only for the last slice. Example: 320 items give [0,150) and [150,300); at i =
        // 300, 450 > 320, so splitSize becomes 20 for [300,320). An empty list gives an empty
        // result.
        List<List<AnswerSheetItem>> splitList = new ArrayList<>();

        int originalSize = originalList.size();
        int splitSize = splitRank;

        for (int i = 0; i < originalList.size(); i += splitRank) {

            if (i + splitRank > originalSize) {
                splitSize = originalSize - i;
            }

            // subList returns views backed by originalList, not copies, so the slices stay valid
            // only while originalList is not structurally changed.
            splitList.add(originalList.subList(i, splitSize + i));
        }
        return splitList;
    }

    @OnClick({R.id.submit_tv})
    public void onClick(View v) {
        // Clicks rejected by Utils.notFastClick are dropped before any request is built.
        if (!Utils.notFastClick())
            return;
        switch (v.getId()) {
            case R.id.submit_tv:
                /*提交试卷*/
                mExamSubmitPost.answer = new Gson().toJson(BaseApplication.basePreferences.getExamSubmitItemList());
                mExamSubmitPost.kid = getIntent().getStringExtra("id");
                mExamSubmitPost.biaoshi = getIntent().getIntExtra("biaoshi", 1);
                // position comes from the "pos" extra and is 0 when absent. action is fixed at 2
                // for this submit.
                mExamSubmitPost.position = getIntent().getIntExtra("pos", 0);
                mExamSubmitPost.action = 2;
                mExamSubmitPost.execute();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_answer_sheet);
        ButterKnife.bind(this);
        setTitleName(R.string.answer_sheet);
        setLeftButtonImg(R.drawable.gy_cha2);
        // Pull-to-refresh is off; the layout is used only for load-more paging.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next slice. Load-more is switched off once current_page reaches the
                // last index, so get never runs past the end. Example with 3 slices: the first
                // load-more shows page 1 and keeps load-more on (1 < 2); the second shows page 2
                // and turns it off.
                current_page++;
                storeTagsAdapter.addData(groupList.get(current_page));
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.setEnableLoadMore(current_page < groupList.size() - 1);
            }
        });
        // The adapter starts empty and must exist before loadData, which appends the first slice
        // to it.
        storeTagsAdapter = new AnswerSheetTagsAdapter(context, new ArrayList<>());
        // The right title view shows an icon above its text. The text starts empty and the timer
        // ticks fill it.
        rightView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.dt_sj), null, null);
        setRightName("");
        // 盘网格布局
        tagRecyclerView.addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(4)));
        tagRecyclerView.setLayoutManager(new GridLayoutManager(context, 6));
        tagRecyclerView.setAdapter(storeTagsAdapter);
        title_tv.setText(getIntent().getStringExtra("title"));
        // Runs last because it needs the adapter and the refresh layout already set up.
        loadData();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 倒计时
     */
    private void setLitmitCutdownTime() {
        if (null != limitDisposable) {
            limitDisposable.dispose();
        }
        Log.i("i", "setLitmitCutdownTime: " + TimeCurrent.currentMills + "&&" + cutdown + "&&" + kstime);
        // intervalRange emits cutdown consecutive values starting at TimeCurrent.currentMills, the
        // first at once and then one per second, so the value rises each tick. Each value is
        // formatted by TimeUtils.getDistanceTime3 into the right title on the main thread. With
        // cutdown 0 it completes without a tick.
        limitDisposable = Flowable.intervalRange(TimeCurrent.currentMills, cutdown, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        Log.e("倒计时更新==", aLong + "======");
                        setRightName(TimeUtils.getDistanceTime3(aLong));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (null != limitDisposable) {
                            limitDisposable.dispose();
                        }
                    }
                }).subscribe();
    }

    private void setCutdownTimeStop() {
        cutdown = 0L;
        if (null != limitDisposable) {
            limitDisposable.dispose();
        }
    }

    @Override
    public void onDestroy() {
        // Stopping the timer here keeps later ticks from writing to this screen's title.
        setCutdownTimeStop();
        super.onDestroy();
    }
}
