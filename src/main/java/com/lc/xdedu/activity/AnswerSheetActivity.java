/*
 * Shows the answer sheet for an exam or a wrong-question session. The stored answer items are
 * split into groups of 150 and fed to a six-column grid, one group at a time on each load-more. A
 * per-second timer writes formatted time into the title bar's right view. Pressing submit turns
 * the stored submission items into JSON and posts them with the "id" extra: to the exam endpoint
 * when the "type" extra is 0, otherwise to the wrong-question endpoint. On code 200 the statistics
 * screen opens for that id, and both this screen and IndustryMeasureExpoundingActivity close.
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
import com.lc.xdedu.conn.ExamSubmitPost;
import com.lc.xdedu.conn.WrongHandlePost;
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
 * ============================================
 * description:当堂 答题卡
 */
public class AnswerSheetActivity extends BaseActivity {
    @BindView(R.id.flowRecyclerView)
    RecyclerView tagRecyclerView;

    @BindView(R.id.title_tv)
    TextView title_tv;

    private AnswerSheetTagsAdapter storeTagsAdapter;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;


    /**
     * Index in groupList of the last group given to the adapter; it starts at 0 and only grows in
     * onLoadMore.
     */
    private int current_page;
    private List<List<AnswerSheetItem>> groupList;
    /**
     * Number of ticks the timer emits, copied from kstime; setCutdownTimeStop resets it to 0.
     */
    private long cutdown = 0; //倒计时时长，秒
    private long kstime = 0;
    /**
     * Handle of the running timer, kept so that a restart or onDestroy can cancel it.
     */
    private Disposable limitDisposable;
    private int type; //0：考试 交卷  其他：错题处理

    private List<AnswerSheetItem> answerSheetItemList = new ArrayList<>();

    /**
     * On code 200 the kid that onClick set on this request is reused as the "id" for the
     * statistics screen; any other code leaves the user on this screen.
     */
    private ExamSubmitPost mExamSubmitPost = new ExamSubmitPost(new AsyCallBack<BaseDataResult>() {
        @Override
        public void onSuccess(String toast, int type, BaseDataResult o) throws Exception {
            super.onSuccess(toast, type, o);
            if (o.code == 200) {
                startActivity(new Intent(context, AnswerStatisticalActivity.class).putExtra("id", mExamSubmitPost.kid));
                ActivityStack.finishActivity(IndustryMeasureExpoundingActivity.class);
                finish();
            }
        }
    });

    /**
     * Same success flow as mExamSubmitPost, used for the wrong-question branch.
     */
    private WrongHandlePost mWrongHandlePost = new WrongHandlePost(new AsyCallBack<BaseDataResult>() {
        @Override
        public void onSuccess(String toast, int type, BaseDataResult o) throws Exception {
            super.onSuccess(toast, type, o);
            if (o.code == 200) {
                startActivity(new Intent(context, AnswerStatisticalActivity.class).putExtra("id", mWrongHandlePost.kid));
                ActivityStack.finishActivity(IndustryMeasureExpoundingActivity.class);
                finish();
            }
        }
    });

    /**
     * Must run after storeTagsAdapter exists, because it adds the first group to it; onCreate
     * calls it last.
     */
    private void loadData() {
        type = getIntent().getIntExtra("type", 0);
        // Cancels any earlier timer before kstime replaces cutdown, so a stale subscription does
        // not keep writing the right view.
        setCutdownTimeStop();
        kstime = getIntent().getLongExtra("kstime", 0);
        Log.i("i", "loadData: kstime" + kstime);

        cutdown = kstime;
        setLitmitCutdownTime();

        // Items are appended to the list that the groups are cut from; the groups below are
        // subList views over it.
        answerSheetItemList.addAll(BaseApplication.basePreferences.getAnswerSheetItemList());
        groupList = groupList(answerSheetItemList);
        // Covers the empty case: with no stored items groupList is empty and nothing is added.
        if (groupList.size() > current_page) {
            storeTagsAdapter.addData(groupList.get(current_page));
        }
        // Load-more stays on only while another group is left to add.
        smartRefreshLayout.setEnableLoadMore(groupList.size() > 1);

    }

    // 每150个分为一组
    public static List<List<AnswerSheetItem>> groupList(List<AnswerSheetItem> s) {
        // Cuts s into consecutive subList views of at most 150 items. For example, 320 items give
        // [0,150), [150,300) and [300,320), the last one shortened because i + 150 passes size. An
        // empty list yields an empty result. The views are backed by s, so changing the size of s
        // afterwards invalidates them.
        List<List<AnswerSheetItem>> lists = new ArrayList<>();
        int i = 0;
        int x = 150;

        int size = s.size();
        //当i小于数组长度时，执行循环
        while (i < s.size()) {
            int i1 = i + 150;
            // x shrinks only on the final pass, the only one where i + 150 can exceed size.
            if (i1 > size) {
                x = size - i;
            }
            lists.add(s.subList(i, i + x));
            i += 150;
        }

        return lists;

    }

    @OnClick({R.id.submit_tv})
    public void onClick(View v) {
        // Drops the click when Utils.notFastClick reports a too-quick repeat.
        if (!Utils.notFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.submit_tv:
                if (type == 0) {
                    // The answer payload is read from preferences, not from the items shown in the
                    // grid.
                    mExamSubmitPost.answer = new Gson().toJson(BaseApplication.basePreferences.getExamSubmitItemList());
                    mExamSubmitPost.kid = getIntent().getStringExtra("id");
                    // ytime is the TimeCurrent.currentMills value at click time, sent as a decimal
                    // string.
                    mExamSubmitPost.ytime = TimeCurrent.currentMills + "";
                    mExamSubmitPost.execute();
                } else {
                    mWrongHandlePost.answer = new Gson().toJson(BaseApplication.basePreferences.getExamSubmitItemList());
                    mWrongHandlePost.kid = getIntent().getStringExtra("id");
                    mWrongHandlePost.ytime = TimeCurrent.currentMills + "";
                    // Only the wrong-question request carries biaoshi, taken from the "biaoshi"
                    // extra with 0 as the default.
                    mWrongHandlePost.biaoshi = getIntent().getIntExtra("biaoshi", 0);
                    mWrongHandlePost.execute();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_sheet);
        ButterKnife.bind(this);
        setTitleName(R.string.answer_sheet);
        setLeftButtonImg(R.drawable.gy_cha2);
        // Pull-to-refresh is off; only load-more is used to reveal further groups.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example with three groups: the first load-more adds group 1 and keeps load-more
                // on (1 < 2); the second adds group 2 and turns it off, so get never runs past the
                // last index.
                current_page++;
                storeTagsAdapter.addData(groupList.get(current_page));
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.setEnableLoadMore(current_page < groupList.size() - 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
        // Created empty before loadData runs, so that the first group can be added to it.
        storeTagsAdapter = new AnswerSheetTagsAdapter(context, new ArrayList<>());
        rightView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.dt_sj), null, null);
        // Clears the right text until the first timer tick fills it.
        setRightName("");
        tagRecyclerView.addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(4)));
        tagRecyclerView.setLayoutManager(new GridLayoutManager(context, 6));
        tagRecyclerView.setAdapter(storeTagsAdapter);

        title_tv.setText(getIntent().getStringExtra("title"));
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

    private void setLitmitCutdownTime() {

        // Disposing the previous subscription first keeps two timers from writing the title at
        // once.
        if (limitDisposable != null) {
            limitDisposable.dispose();
        }
        Log.i("i", "setLitmitCutdownTime: " + TimeCurrent.currentMills + "&&" + cutdown + "&&" + kstime);
        // Emits cutdown values that start at TimeCurrent.currentMills and rise by one each second,
        // the first one at once. Each value is formatted by TimeUtils.getDistanceTime3 for the
        // right view. observeOn moves the ticks to the main thread because they update a view.
        limitDisposable = Flowable
                .intervalRange(TimeCurrent.currentMills, cutdown, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        //累加
                        Log.e("倒计时更新==", aLong + "======");
                        setRightName(TimeUtils.getDistanceTime3(aLong));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // After the last tick the handle is disposed as well.
                        if (limitDisposable != null) {
                            limitDisposable.dispose();
                        }
                    }
                }).
                subscribe();
    }

    private void setCutdownTimeStop() {
        cutdown = 0;
        if (limitDisposable != null) {
            limitDisposable.dispose();
        }
    }


    @Override
    public void onDestroy() {
        // Stops the timer before teardown so that no tick updates a view of a destroyed activity.
        setCutdownTimeStop();
        super.onDestroy();
    }

}
