/*
 * Shows a horizontal strip of material tabs and renders the selected tab's HTML text in
 * content_tv, inside a pull layout whose refresh and load-more gestures are both turned off. When
 * the activity is created, the tab list and adapter are set up first. Then one CommentSeaShowPost
 * request is sent with info 1 and the id from the host activity's intent. Its success callback
 * fills the adapter, selects the first tab and shows that tab's text. Tapping a tab scrolls it to
 * the centre of the strip and swaps the text.
 */
package com.lc.xdedu.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.R;
import com.lc.xdedu.activity.ExpoundingQuestionSeaActivity;
import com.lc.xdedu.adapter.basequick.ExpoundingMaterialsTabAdapter;
import com.lc.xdedu.conn.CommentSeaShowPost;
import com.lc.xdedu.httpresult.CommentSeaShowResult;
import com.lc.xdedu.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;

//素材库
public class ExpoundingSeaMaterialsFragment extends AppV4Fragment {

    @BindView(R.id.tab_bar)
    RecyclerView tab_bar;
    @BindView(R.id.content_tv)
    TextView content_tv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Set in onAttach by casting the context, so attaching this fragment to any other activity
     * type fails with ClassCastException.
     */
    private ExpoundingQuestionSeaActivity activity;

    private LinearLayoutManager mLinearLayoutManager;

    private String current__id = "";

    private ExpoundingMaterialsTabAdapter mExpoundingMaterialsTabAdapter;

    /**
     * Taken from the host activity's intent extra "id" and sent as the request id; it is null if
     * the intent has no such extra.
     */
    private String id = "";


    @Override
    protected int layoutId() {
        return R.layout.fragment_expounding_materials;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (ExpoundingQuestionSeaActivity) context;
        id = activity.getIntent().getStringExtra("id");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initTabRecyclerView must run before initData, because the request callback writes into
        // the adapter created there, which would otherwise still be null.
        initTabRecyclerView();
        initData();
    }

    //初始化tabRecycleView
    private void initTabRecyclerView() {
        mLinearLayoutManager = horizontalLayoutManager(getActivity());
        tab_bar.setLayoutManager(mLinearLayoutManager);
        tab_bar.setHasFixedSize(false);
        tab_bar.setNestedScrollingEnabled(false);

        mExpoundingMaterialsTabAdapter = new ExpoundingMaterialsTabAdapter(getActivity(), new ArrayList<>());
        mExpoundingMaterialsTabAdapter.setOnItemClickListener(new ExpoundingMaterialsTabAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String id, int position) {
                // Taps rejected by Utils.notFastClick are dropped, so a rapid repeat tap neither
                // scrolls nor re-renders.
                if (!Utils.notFastClick()) return;
                current__id = id;
                // A fresh State is fine here because the overridden smoothScrollToPosition only
                // uses the position argument.
                mLinearLayoutManager.smoothScrollToPosition(tab_bar, new RecyclerView.State(), position);
                String means = mExpoundingMaterialsTabAdapter.getData().get(position).means;
                // means is parsed as HTML, so tags in the server text become styling rather than
                // literal text.
                content_tv.setText(Html.fromHtml(means));
            }
        });

        tab_bar.setAdapter(mExpoundingMaterialsTabAdapter);

        // With both gestures disabled, the listener below only fires if one is re-enabled; both
        // paths just repeat the same request.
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

    /**
     * Sets the request fields on the shared post object and executes it; info 1 is what separates
     * this request from the question fragment's info 2, with type 1 in both.
     */
    private void getListData(boolean more, int showdialog) {
        mCommentSeaShowPost.id = this.id;
        mCommentSeaShowPost.classid = BaseApplication.basePreferences.readClassId();
        mCommentSeaShowPost.info = 1;
        mCommentSeaShowPost.type = 1;
        mCommentSeaShowPost.execute();
    }


    /**
     * Created at construction, before onActivityCreated, so it exists when getListData first runs;
     * its callback relies on the views being bound and the adapter being set up.
     */
    private CommentSeaShowPost mCommentSeaShowPost = new CommentSeaShowPost(new AsyCallBack<CommentSeaShowResult>() {
        @Override
        public void onSuccess(String toast, int type, CommentSeaShowResult result) throws Exception {
            super.onSuccess(toast, type, result);
            // Only code 200 updates the list; any other code leaves the tabs and text as they
            // were.
            if (result.code == 200) {
                mExpoundingMaterialsTabAdapter.setNewData(result.data);
                // On an empty list the adapter is cleared, but content_tv keeps whatever text it
                // already had.
                if (result.data.size() > 0) {
                    mExpoundingMaterialsTabAdapter.selectSingleItem(0);
                    String means = mExpoundingMaterialsTabAdapter.getData().get(0).means;
                    content_tv.setText(Html.fromHtml(means));
                }
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            super.onEnd(toast, type);
            // Both finish calls run, so whichever indicator was started gets stopped.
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
                        // Returns the shift that lines up the item's centre with the box centre,
                        // ignoring snapPreference. For example, a box of 0–1000 and an item at
                        // 700–900 give 500 − 800 = −300, which moves the item 300 px left into the
                        // middle.
                        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
                    }

                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Despite its name, this value is milliseconds per pixel: 100 divided by
                        // dpi. At 480 dpi that is about 0.21 ms per pixel, so an inch of scrolling
                        // takes about 100 ms on any density.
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

}
