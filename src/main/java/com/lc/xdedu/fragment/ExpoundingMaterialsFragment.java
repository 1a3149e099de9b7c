/*
 * Shows the material items for one explanation entry as a horizontal tab strip and renders the
 * selected item's HTML text below it. The item id is read from the host activity's intent on
 * attach. Once the activity is created, the tab list and refresh layout are set up and one shared
 * CommentSeaShowPost request is sent. Its callback fills the adapter, selects the first tab and
 * shows its text. Later tab clicks swap the text and center the chosen tab through the custom
 * layout manager.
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
import com.lc.xdedu.activity.ExpoundingActivity;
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

/**
 * 讲解-材料
 */
public class ExpoundingMaterialsFragment extends AppV4Fragment {

    @Override
    protected int layoutId() {
        return R.layout.fragment_expounding_materials;
    }

    @BindView(R.id.tab_bar)
    RecyclerView tab_bar;

    @BindView(R.id.content_tv)
    TextView content_tv;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private ExpoundingActivity activity;
    private ExpoundingMaterialsTabAdapter mExpoundingMaterialsTabAdapter;
    private LinearLayoutManager mLinearLayoutManager;

    private String current__id = "";
    private String id = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is hosted by any other activity; id
        // is null when the intent has no "id" extra.
        activity = (ExpoundingActivity) context;

        id = activity.getIntent().getStringExtra("id");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter must exist before initData runs, because the request callback writes into
        // it.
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
        mExpoundingMaterialsTabAdapter = new ExpoundingMaterialsTabAdapter(getActivity(), new ArrayList<>());
        mExpoundingMaterialsTabAdapter.setOnItemClickListener(new ExpoundingMaterialsTabAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String itemId, int position) {
                if (Utils.notFastClick())
                    current__id = itemId;
                // Goes through the overridden smoothScrollToPosition, so the clicked tab is
                // scrolled to the middle of the strip; that override never reads the State passed
                // here.
                mLinearLayoutManager.smoothScrollToPosition(tab_bar, new RecyclerView.State(), position);
                String means = mExpoundingMaterialsTabAdapter.getData().get(position).means;
                // The text is parsed as HTML, so tags in means become styled spans rather than
                // literal text.
                content_tv.setText(Html.fromHtml(means));
            }
        });
        tab_bar.setAdapter(mExpoundingMaterialsTabAdapter);

        // With both gestures off, the listener below fires only if these flags are turned back on.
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
        // The request is one shared field, so every parameter is reassigned before each execute;
        // the result is delivered to the callback declared below, not returned here.
        this.mCommentSeaShowPost.id = id;
        this.mCommentSeaShowPost.classid = BaseApplication.basePreferences.readClassId();
        this.mCommentSeaShowPost.info = 1;
        this.mCommentSeaShowPost.type = 2;
        this.mCommentSeaShowPost.execute();
    }

    /**
     * Created when the fragment is constructed, so it already exists when onActivityCreated first
     * calls getListData.
     */
    private CommentSeaShowPost mCommentSeaShowPost = new CommentSeaShowPost(new AsyCallBack<CommentSeaShowResult>() {

        @Override
        public void onSuccess(String toast, int type, CommentSeaShowResult response) throws Exception {
            super.onSuccess(toast, type, response);
            // Any other code leaves the tabs and text unchanged; with an empty list the adapter is
            // cleared but content_tv keeps its previous text.
            if (response.code == 200) {
                mExpoundingMaterialsTabAdapter.setNewData(response.data);
                if (response.data.size() > 0) {
                    // Highlights the first tab so the selection matches the text shown.
                    mExpoundingMaterialsTabAdapter.selectSingleItem(0);
                    String means = mExpoundingMaterialsTabAdapter.getData().get(0).means;
                    content_tv.setText(Html.fromHtml(means));
                }
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            super.onEnd(toast, type);
            // Both finish calls run because the same callback serves refresh and load-more.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    });

    /**
     * 建议是要重写linearlayoutmanager功能，防止横向滑动时,滑动速度过快
     *
     * @param context
     */
    public LinearLayoutManager horizontalLayoutManager(Context context) {
        // The anonymous subclass replaces only smoothScrollToPosition; touch scrolling keeps the
        // default behavior.
        LinearLayoutManager horizontalLinearLayoutManager = new LinearLayoutManager(context) {

            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {   //平滑滑动
                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                        // Returns the shift that centers the target view in the list box and
                        // ignores snapPreference; e.g. box 0..1000 and view 100..300 give 500 -
                        // 200 = 300 px.
                        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
                    }

                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Milliseconds per pixel, four times the library default of 25f /
                        // densityDpi, which slows the scroll; at 480 dpi this is about 0.21 ms per
                        // pixel.
                        return 100f / displayMetrics.densityDpi;
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);

            }
        };
        // Without this the tabs would stack vertically, since LinearLayoutManager defaults to
        // vertical.
        horizontalLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return horizontalLinearLayoutManager;
    }
}
