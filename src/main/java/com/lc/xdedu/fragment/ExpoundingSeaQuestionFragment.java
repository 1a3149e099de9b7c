/*
 * Shows a horizontal strip of question tabs. The selected tab's question and requirement appear in
 * content_tv, and its answer appears in key_tv, which open_tv expands and collapses. Setup follows
 * the same order as the materials fragment: the tab list and adapter are prepared, then a
 * CommentSeaShowPost request with info 2 runs. Its callback fills the tabs, selects the first one,
 * records its id, and hides the strip, content block and commentary button when the result is
 * empty. Tapping commentary_points opens CommentaryPointsActivity with the intent id.
 */
package com.lc.xdedu.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.lc.xdedu.activity.ExpoundingQuestionSeaActivity;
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

//问题库
public class ExpoundingSeaQuestionFragment extends AppV4Fragment {
    @BindView(R.id.tab_bar)
    RecyclerView tab_bar;
    @BindView(R.id.content_tv)
    TextView content_tv;
    @BindView(R.id.commentary_points)
    TextView commentary_points;
    @BindView(R.id.open_tv)
    TextView open_tv;
    @BindView(R.id.key_tv)
    TextView key_tv;
    @BindView(R.id.parent_ll)
    LinearLayout parent_ll;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private ExpoundingQuestionSeaActivity activity;


    private ExpoundingQuestionTabAdapter mExpoundingQuestionTabAdapter;

    /**
     * Id of the selected tab item, set from the first item after each load and from each tap.
     */
    private String current__id = "";
    /**
     * Read from the host activity's intent in onAttach and used both as the request id and for the
     * commentary screen.
     */
    private String id = "";

    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Puts id into the fragment arguments under "id"; the id field itself is filled from the host
     * activity's intent in onAttach.
     */
    public static ExpoundingSeaQuestionFragment newInstance(String id) {
        ExpoundingSeaQuestionFragment fragment = new ExpoundingSeaQuestionFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_expounding_question;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to any activity other than ExpoundingQuestionSeaActivity throws
        // ClassCastException.
        activity = (ExpoundingQuestionSeaActivity) context;
        id = activity.getIntent().getStringExtra("id");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter must exist before the request runs, because the callback writes into it.
        initTabRecyclerView();
        initData();

    }


    //初始化tabRecycleView
    private void initTabRecyclerView() {
        mLinearLayoutManager = horizontalLayoutManager(getActivity());
        tab_bar.setLayoutManager(mLinearLayoutManager);
        tab_bar.setHasFixedSize(false);
        tab_bar.setNestedScrollingEnabled(false);

        mExpoundingQuestionTabAdapter = new ExpoundingQuestionTabAdapter(getActivity(), new ArrayList<>());
        mExpoundingQuestionTabAdapter.setOnItemClickListener(new ExpoundingQuestionTabAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String id, int position) {
                // Taps rejected by Utils.notFastClick are ignored, so nothing scrolls or
                // re-renders.
                if (!Utils.notFastClick()) return;
                current__id = id;
                mLinearLayoutManager.smoothScrollToPosition(tab_bar, new RecyclerView.State(), position);
                // Builds the quiz, a newline, "要求：" and the claim, using "-" for an empty or null
                // part; for example, quiz "Why?" with no claim gives "Why?\n要求：-".
                String content = (TextUtils.isEmpty(mExpoundingQuestionTabAdapter.getData().get(position).quiz) ? "-" : mExpoundingQuestionTabAdapter.getData().get(position).quiz) +
                        "\n" + "要求：" + (TextUtils.isEmpty(mExpoundingQuestionTabAdapter.getData().get(position).claim) ? "-" : mExpoundingQuestionTabAdapter.getData().get(position).claim);
                content_tv.setText(content);
                String answer = mExpoundingQuestionTabAdapter.getData().get(position).answer;
                // The answer is set even while key_tv is collapsed, so opening it shows the
                // current tab's answer.
                key_tv.setText(answer);
            }
        });

        tab_bar.setAdapter(mExpoundingQuestionTabAdapter);

        // Both gestures are off, so the listener only fires if one is re-enabled; each path
        // repeats the same request.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getListData(false, 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getListData(false, 0);
            }
        });

    }

    private void initData() {
        getListData(false, 0);
    }

    private void getListData(boolean more, int showdialog) {
        mCommentSeaShowPost.id = this.id;
        mCommentSeaShowPost.classid = BaseApplication.basePreferences.readClassId();
        // info 2 selects the question list, while the materials fragment uses info 1 with the same
        // other fields.
        mCommentSeaShowPost.info = 2;
        mCommentSeaShowPost.type = 1;
        mCommentSeaShowPost.execute();
    }


    private CommentSeaShowPost mCommentSeaShowPost = new CommentSeaShowPost(new AsyCallBack<CommentSeaShowResult>() {
        @Override
        public void onSuccess(String toast, int type, CommentSeaShowResult result) throws Exception {
            super.onSuccess(toast, type, result);
            // Other response codes leave the tabs, texts and visibility unchanged.
            if (result.code == 200) {
                mExpoundingQuestionTabAdapter.setNewData(result.data);
                if (result.data.size() > 0) {
                    mExpoundingQuestionTabAdapter.selectSingleItem(0);
                    // Keeps current__id in step with the auto-selected first tab.
                    current__id = mExpoundingQuestionTabAdapter.getData().get(0).id;
                    String content = (TextUtils.isEmpty(mExpoundingQuestionTabAdapter.getData().get(0).quiz) ? "-" : mExpoundingQuestionTabAdapter.getData().get(0).quiz) +
                            "\n" + "要求：" + (TextUtils.isEmpty(mExpoundingQuestionTabAdapter.getData().get(0).claim) ? "-" : mExpoundingQuestionTabAdapter.getData().get(0).claim);
                    content_tv.setText(content);
                    String answer = mExpoundingQuestionTabAdapter.getData().get(0).answer;
                    key_tv.setText(answer);
                }
                // An empty result hides the strip, the content block and the commentary button; a
                // later non-empty result shows them again.
                tab_bar.setVisibility(result.data.size() > 0 ? View.VISIBLE : View.GONE);
                parent_ll.setVisibility(result.data.size() > 0 ? View.VISIBLE : View.GONE);
                commentary_points.setVisibility(result.data.size() > 0 ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            super.onEnd(toast, type);
            // Stops whichever indicator is running once the request ends.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    });

    //横向
    public LinearLayoutManager horizontalLayoutManager(Context context) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                        // Aligns the item centre with the box centre and ignores snapPreference;
                        // for example, box 0–1000 and item 100–300 give 500 − 200 = 300, moving
                        // the item right.
                        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
                    }

                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Milliseconds per pixel, worked out as 100 / dpi, so about 100 ms per
                        // inch at any density.
                        float MILLISECONDS_PER_INCH = 100 / (float) displayMetrics.densityDpi;
                        return MILLISECONDS_PER_INCH;
                    }
                };
                scroller.setTargetPosition(position);
                startSmoothScroll(scroller);
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return linearLayoutManager;
    }


    /**
     * Starts false, so the answer counts as hidden until the first open_tv tap; each tap flips it.
     */
    boolean isOpen;

    @OnClick({R.id.open_tv, R.id.commentary_points})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.open_tv:
                isOpen = !isOpen;
                // Swaps open_tv's end icon to match the new state, then shows or hides key_tv to
                // agree with it.
                open_tv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(!isOpen ? R.drawable.gy_xiala : R.drawable.gy_shangla), null);
                key_tv.setVisibility(isOpen ? View.VISIBLE : View.GONE);
                break;
            case R.id.commentary_points:
                // Passes the intent id rather than current__id, so the commentary screen gets the
                // same id whichever tab is selected.
                CommentaryPointsActivity.launchActivity(getActivity(), 3, id);
                break;
        }
    }

}
