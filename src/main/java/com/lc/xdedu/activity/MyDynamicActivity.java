/*
 * Shows the user's own circle posts in one list that three tabs switch between: the posts they
 * released, the ones they liked and their comment list, as dataType records. Every load goes
 * through initData, which sets the page on the request object for the current tab and executes it
 * with 0 for a fresh load or 1 for the next page. The three callbacks share circleResult, list,
 * current_page and last_page. onSuccess parks the response, and onEnd merges it into list, updates
 * the page numbers, redraws the adapter, stops the refresh spinners and shows the empty view when
 * list is empty.
 */
package com.lc.xdedu.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.lc.xdedu.R;
import com.lc.xdedu.adapter.phase2.DiscoverAdapter;
import com.lc.xdedu.base.BaseActivity;
import com.lc.xdedu.conn.MyEvaluateListPost;
import com.lc.xdedu.conn.MyReleaseListPost;
import com.lc.xdedu.conn.MyThumbsListPost;
import com.lc.xdedu.entity.phase2.CircleBean;
import com.lc.xdedu.httpresult.CircleResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

public class MyDynamicActivity extends BaseActivity {

    @BindView(R.id.dynamic_tab)
    TabLayout dynamic_tab;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.error_Ll)
    LinearLayout error_Ll;

    private DiscoverAdapter adapter;

    View error_view;//空视图
    private TextView emptyTv;
    private ImageView emptyImg;

    private int dataType = 0;//0=我的发布，1=我的点赞，2 评论列表

    /**
     * current_page is the page last requested or received and last_page is the last page the
     * server reports; each successful response overwrites both in onEnd.
     */
    private int current_page = 1;
    private int last_page = 1;
    /**
     * Holds a successful response from onSuccess until onEnd merges it, then goes back to null so
     * a later failed call finds nothing to merge.
     */
    private CircleResult circleResult;
    private List<CircleBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_dynamic);
        // Binding must come before the init methods, since they use the annotated view fields.
        ButterKnife.bind(this);

        setTitleName("我的动态");

        initTab();

        initSmartRefreshLayout();

        // initRecyclerView also starts the first load for dataType 0, because adding the tab
        // listener does not itself request anything.
        initRecyclerView();
    }

    private void initTab() {
        dynamic_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is used directly as dataType, so the tab order must follow 0,
                // 1, 2; a position past 2 matches no case in initData and sends no request.
                dataType = tab.getPosition();
                // Switching tabs starts a fresh load of page 1; the old tab's rows stay until that
                // load succeeds and clears list.
                initData(0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    //刷新控件
    private void initSmartRefreshLayout() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with current_page 1 and last_page 3, the page becomes 2 and initData(1)
                // requests it; once current_page reaches last_page, only the toast is shown.
                if (current_page < last_page) {
                    current_page += 1;
                    initData(1);
                } else {
                    UtilToast.show("暂无数据");
                    // Nothing is requested here, so no onEnd will stop the load-more spinner, and
                    // it is stopped directly.
                    smartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // initData(0) resets current_page to 1 before requesting.
                initData(0);
            }
        });
    }

    private void initRecyclerView() {
        //无数据时显示
        error_view = LayoutInflater.from(this).inflate(R.layout.empty_data_layout, null);
        emptyTv = error_view.findViewById(R.id.empty_data_message_tv);
        emptyImg = error_view.findViewById(R.id.empty_data_message_img);
        emptyTv.setText("暂无数据哦~");
        error_Ll.addView(error_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new DiscoverAdapter(this);
        recyclerView.setAdapter(adapter);
        // The adapter receives list before any data arrives; onEnd changes list and then calls
        // notifyDataSetChanged.
        adapter.setList(list);

        initData(0);
    }

    //我的发布
    private MyReleaseListPost myReleaseListPost = new MyReleaseListPost(new AsyCallBack<CircleResult>() {
        @Override
        public void onSuccess(String toast, int type, Object o, CircleResult safetyFoundationListResult) throws Exception {
            super.onSuccess(toast, type, o, safetyFoundationListResult);
            // Only stores the response; merging waits for onEnd so that success and failure finish
            // in one place.
            circleResult = safetyFoundationListResult;
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show(toast);
            // A failed load-more gives back the page that onLoadMore advanced.
            if (type != 0) {
                current_page -= 1;
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            super.onEnd(toast, type);
            // A type of 0 replaces the list; any other type appends the new page after it.
            // A failed load leaves the list as it is (circleResult is only set by a success).
            if (circleResult != null) {
                if (type == 0) {
                    list.clear();
                }
                // The page numbers come from the server's reply, not from the local counter that
                // onLoadMore advanced.
                current_page = circleResult.current_page;
                last_page = circleResult.last_page;
                list.addAll(circleResult.list);
                circleResult = null;
            }

            // The adapter is told the current tab each time, so rows render for the list that was
            // just loaded.
            adapter.setType(dataType);
            adapter.notifyDataSetChanged();

            // Both spinners are stopped whichever gesture started the call.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();

            // Checked after the merge, so a failed first load with no earlier rows still shows the
            // empty view.
            if (list.size() == 0) {
                error_Ll.setVisibility(View.VISIBLE);
            } else {
                error_Ll.setVisibility(View.GONE);
            }
        }
    });

    //我的点赞
    private MyThumbsListPost myThumbsListPost = new MyThumbsListPost(new AsyCallBack<CircleResult>() {
        @Override
        public void onSuccess(String toast, int type, Object o, CircleResult safetyFoundationListResult) throws Exception {
            super.onSuccess(toast, type, o, safetyFoundationListResult);
            circleResult = safetyFoundationListResult;
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show(toast);
            // As in the release list, a failed next-page load steps current_page back, so the next
            // pull asks for the same page again.
            if (type != 0) {
                current_page -= 1;
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            super.onEnd(toast, type);
            // A failed load leaves the list as it is (circleResult is only set by a success).
            if (circleResult != null) {
                if (type == 0) {
                    list.clear();
                }
                current_page = circleResult.current_page;
                last_page = circleResult.last_page;
                list.addAll(circleResult.list);
                circleResult = null;
            }

            adapter.setType(dataType);
            adapter.notifyDataSetChanged();

            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();

            if (list.size() == 0) {
                error_Ll.setVisibility(View.VISIBLE);
            } else {
                error_Ll.setVisibility(View.GONE);
            }
        }
    });

    //评论列表
    private MyEvaluateListPost myEvaluateListPost = new MyEvaluateListPost(new AsyCallBack<CircleResult>() {
        @Override
        public void onSuccess(String toast, int type, Object o, CircleResult safetyFoundationListResult) throws Exception {
            super.onSuccess(toast, type, o, safetyFoundationListResult);
            circleResult = safetyFoundationListResult;
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show(toast);
            if (type != 0) {
                current_page -= 1;
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            super.onEnd(toast, type);
            // A failed load leaves the list as it is (circleResult is only set by a success).
            if (circleResult != null) {
                if (type == 0) {
                    list.clear();
                }
                current_page = circleResult.current_page;
                last_page = circleResult.last_page;
                list.addAll(circleResult.list);
                circleResult = null;
            }

            adapter.setType(dataType);
            adapter.notifyDataSetChanged();

            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();

            if (list.size() == 0) {
                error_Ll.setVisibility(View.VISIBLE);
            } else {
                error_Ll.setVisibility(View.GONE);
            }
        }
    });

    /**
     * type 0 is a fresh load that starts from page 1, and any other value keeps the current_page
     * that onLoadMore already advanced. The same value is passed to execute, and the callbacks
     * treat 0 as replacing the list.
     */
    private void initData(int type) {
        if (type == 0) {
            current_page = 1;
        }
        // Only the request object for the current tab is sent, with its page field set first; all
        // three report into the same shared fields.
        switch (dataType) {
            case 0:
                myReleaseListPost.page = current_page;
                myReleaseListPost.execute(type);
                break;
            case 1:
                myThumbsListPost.page = current_page;
                myThumbsListPost.execute(type);
                break;
            case 2:
                myEvaluateListPost.page = current_page;
                myEvaluateListPost.execute(type);
                break;
        }
    }
}
