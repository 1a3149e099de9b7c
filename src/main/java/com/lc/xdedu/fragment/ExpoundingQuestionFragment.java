/*
 * Shows the questions for one explanation entry as a horizontal tab strip. The selected question
 * and its requirement go in one text view, and its answer goes in a collapsible one. The item id
 * comes from the host activity's intent, and one shared CommentSeaShowPost request loads the list.
 * Its callback selects the first item and records its id; when the list is empty, it hides the
 * tabs, the content area and the commentary button. Tab clicks swap the question and answer and
 * update current__id, which the commentary button passes to CommentaryPointsActivity; the open
 * button toggles the answer through isOpen.
 */
package com.lc.xdedu.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.R;
import com.lc.xdedu.activity.CommentaryPointsActivity;
import com.lc.xdedu.activity.ExpoundingActivity;
import com.lc.xdedu.adapter.basequick.ExpoundingQuestionTabAdapter;
import com.lc.xdedu.conn.CommentSeaShowPost;
import com.lc.xdedu.httpresult.CommentSeaShowResult;
import com.lc.xdedu.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;

/**
 * 讲解-问题
 */
public class ExpoundingQuestionFragment extends AppV4Fragment {

    @Override
    protected int layoutId() {
        return R.layout.fragment_expounding_question;
    }

    @BindView(R.id.tab_bar)
    RecyclerView tab_bar;

    @BindView(R.id.content_tv)
    TextView content_tv;

    @BindView(R.id.open_tv)
    TextView open_tv;

    @BindView(R.id.key_tv)
    TextView key_tv;

    @BindView(R.id.commentary_points)
    TextView commentary_points;

    @BindView(R.id.parent_ll)
    LinearLayout parent_ll;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private ExpoundingActivity activity;
    private ExpoundingQuestionTabAdapter mExpoundingQuestionTabAdapter;
    private LinearLayoutManager mLinearLayoutManager;

    /**
     * current__id stays empty until the list loads or a tab is clicked, so an early tap on
     * commentary_points passes an empty id.
     */
    private String current__id = "";
    private String id = "";

    /**
     * Builds the fragment with id stored in its arguments bundle under the key "id".
     */
    public static ExpoundingQuestionFragment newInstance(String id) {
        ExpoundingQuestionFragment expoundingQuestionFragment = new ExpoundingQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        expoundingQuestionFragment.setArguments(bundle);
        return expoundingQuestionFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (ExpoundingActivity) context;
        // The cast throws ClassCastException under any other activity; id is null when the intent
        // has no "id" extra.
        id = activity.getIntent().getStringExtra("id");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initTabRecyclerView();

        initData();
    }

    private void initTabRecyclerView() {
        //设置 RecyclerView 布局
        mLinearLayoutManager = horizontalLayoutManager(getActivity());
        tab_bar.setLayoutManager(mLinearLayoutManager);
        tab_bar.setHasFixedSize(false);
        tab_bar.setNestedScrollingEnabled(false);//设置滚动效果
        //设置 Adapter
        mExpoundingQuestionTabAdapter = new ExpoundingQuestionTabAdapter(getActivity(), new ArrayList<>());
        mExpoundingQuestionTabAdapter.setOnItemClickListener(new ExpoundingQuestionTabAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String itemId, int position) {
                // A click rejected by the fast-click check leaves selection, scroll position and
                // text untouched.
                if (!Utils.notFastClick()) {
                    return;
                }
                current__id = itemId;
                mLinearLayoutManager.smoothScrollToPosition(tab_bar, new RecyclerView.State(), position);
                // Question and requirement share one view, joined by a newline and the 要求： label;
                // e.g. quiz "Q1" and claim "C" show as Q1, then 要求：C on the next line.
                String content = mExpoundingQuestionTabAdapter.getData().get(position).quiz + "\n要求：" + mExpoundingQuestionTabAdapter.getData().get(position).claim;
                content_tv.setText(content);

                String key = mExpoundingQuestionTabAdapter.getData().get(position).answer;
                // The answer is set even while key_tv is hidden, so opening it later shows the
                // current tab's answer.
                key_tv.setText(key);
            }
        });
        tab_bar.setAdapter(mExpoundingQuestionTabAdapter);

        smartRefreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        smartRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getListData(false, 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getListData(false, 0);
            }
        });
    }

    private void initData() {
        getListData(false, 0);
    }

    /***
     * page =0;刷新
     *
     */
    private void getListData(boolean isShowDialog, int page/*(0:刷新 1：加载)*/) {
        // Every field of the shared request is reassigned before execute; the response arrives in
        // the callback below.
        this.mCommentSeaShowPost.type = 2;
        this.mCommentSeaShowPost.id = id;
        this.mCommentSeaShowPost.classid = BaseApplication.basePreferences.readClassId();
        this.mCommentSeaShowPost.info = 2;
        this.mCommentSeaShowPost.execute();
    }

    private CommentSeaShowPost mCommentSeaShowPost = new CommentSeaShowPost(new AsyCallBack<CommentSeaShowResult>() {

        @Override
        public void onSuccess(String toast, int type, CommentSeaShowResult response) throws Exception {
            super.onSuccess(toast, type, response);
            if (response.code == 200) {
                mExpoundingQuestionTabAdapter.setNewData(response.data);
                if (response.data.size() > 0) {
                    mExpoundingQuestionTabAdapter.selectSingleItem(0);
                    // Seeds current__id with the first item so the commentary button has an id
                    // before any tab is clicked.
                    current__id = mExpoundingQuestionTabAdapter.getData().get(0).id;
                    String content = mExpoundingQuestionTabAdapter.getData().get(0).quiz + "\n要求：" + mExpoundingQuestionTabAdapter.getData().get(0).claim;
                    content_tv.setText(content);

                    String key = mExpoundingQuestionTabAdapter.getData().get(0).answer;
                    key_tv.setText(key);
                }
                // An empty list hides the tabs, the content block and the commentary button
                // together; a non-200 code leaves visibility as it was.
                tab_bar.setVisibility(response.data.size() > 0 ? View.VISIBLE : View.GONE);
                parent_ll.setVisibility(response.data.size() > 0 ? View.VISIBLE : View.GONE);
                commentary_points.setVisibility(response.data.size() > 0 ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            super.onEnd(toast, type);
            // Both finish calls run because one callback serves refresh and load-more.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    });


    /**
     * Starts false; each open_tv click flips it, and the arrow icon and key_tv visibility follow
     * its new value.
     */
    boolean isOpen;

    @OnClick({R.id.open_tv, R.id.commentary_points})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commentary_points:
                // Passes the most recently selected item, through current__id.
                CommentaryPointsActivity.launchActivity(getActivity(), 2, current__id);
                break;

            case R.id.open_tv:
                isOpen = !isOpen;
                open_tv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(isOpen ? R.drawable.gy_shangla : R.drawable.gy_xiala), null);
                key_tv.setVisibility(isOpen ? View.VISIBLE : View.GONE);
                break;
        }
    }

    /**
     * 建议是要重写linearlayoutmanager功能，防止横向滑动时,滑动速度过快
     *
     * @param context
     */
    public LinearLayoutManager horizontalLayoutManager(Context context) {
        // Uses the same centering scroller as the materials fragment; e.g. strip 0..720 and tab
        // 600..700 give 360 - 650 = -290 px, moving the tab left to the middle.
        LinearLayoutManager horizontalLinearLayoutManager = new LinearLayoutManager(context) {

            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {   //平滑滑动
                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
                    }

                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // At 100f / densityDpi ms per pixel, four times the library default, tab
                        // centering scrolls more slowly.
                        return 100f / displayMetrics.densityDpi;
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);

            }
        };
        // The tabs lie in a row only because of this, since the default orientation is vertical.
        horizontalLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return horizontalLinearLayoutManager;
    }
}
