/*
 * Lists mock exams in a list that supports pull-to-refresh and load-more. tab picks the source: 0
 * uses homeIndexPost and any other value uses commentSeaListPost, while both are given the same
 * region, class and page values. getData resets the page to 1 on refresh or moves it up by one on
 * load-more. The callbacks replace or append the items, keep load-more enabled while pages remain,
 * undo a page step when a load-more fails, and show an empty view when nothing is listed. A
 * PaySuccessEvent reloads the list from page 1.
 */
package com.lc.xdedu.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.R;
import com.lc.xdedu.activity.ExpoundingActivity;
import com.lc.xdedu.activity.IndustryMeasureExpoundingActivity;
import com.lc.xdedu.activity.ShouYinActivity;
import com.lc.xdedu.adapter.basequick.MockTestAdapter;
import com.lc.xdedu.conn.CommentTestListPost;
import com.lc.xdedu.conn.LineTestTestPost;
import com.lc.xdedu.eventbus.PaySuccessEvent;
import com.lc.xdedu.httpresult.CommentTestListResult;
import com.lc.xdedu.httpresult.LineTestTestResult;
import com.lc.xdedu.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MockTestFragment extends AppV4Fragment {
    @BindView(R.id.basicsStuRecycler)
    RecyclerView basicsStuRecycler;

    public static String TAG = "MockTestFragment";

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private View emptyView;
    private TextView emptyTv;
    private ImageView emptyImg;

    private MockTestAdapter mListAdapter;
    private Unbinder unbinder;
    private int tab;
    /**
     * Set to false when a load-more starts and to true once onSuccess runs; onEnd reads it to
     * decide whether to undo the page step.
     */
    private boolean pageLoaded;

    public static MockTestFragment newInstance(int contant) {
        MockTestFragment gridFragment = new MockTestFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab", contant);

        gridFragment.setArguments(bundle);
        return gridFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);

        ButterKnife.bind(getActivity());
        init();
    }

    // 初始化
    private void init() {
        tab = getArguments().getInt("tab", 0);
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_data_layout, null);
        emptyTv = emptyView.findViewById(R.id.empty_data_message_tv);
        emptyImg = emptyView.findViewById(R.id.empty_data_message_img);
        emptyTv.setText("暂无模拟考试～");

        basicsStuRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mListAdapter = new MockTestAdapter(new ArrayList<>(), tab);
        mListAdapter.setHasStableIds(true);

        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!Utils.notFastClick()) return;
                // Items whose rich is "1" open IndustryMeasureExpoundingActivity when tab is 0 and
                // ExpoundingActivity otherwise; any other value goes to ShouYinActivity. Each is
                // passed the item id.
                if ((mListAdapter.getData().get(position)).rich.equals("1")) {
                    if (tab == 0) {
                        startActivity(new Intent(getActivity(), IndustryMeasureExpoundingActivity.class)
                                .putExtra("id", mListAdapter.getData().get(position).id));
                    } else {
                        startActivity(new Intent(getActivity(), ExpoundingActivity.class)
                                .putExtra("id", mListAdapter.getData().get(position).id));
                    }

                } else {
                    ShouYinActivity.launchActivity(getActivity(), mListAdapter.getData().get(position).id);
                }
            }
        });

        basicsStuRecycler.setAdapter(mListAdapter);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Type 1 makes getData move to the next page and makes the callback append the
                // items with addData.
                getData(1, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Type 0 resets to page 1, and the callback replaces the list with setNewData.
                getData(0, true);
            }
        });
        getData(0, true);
    }

    // 网络请求
    private CommentTestListPost commentSeaListPost = new CommentTestListPost(new AsyCallBack<CommentTestListResult>() {
        @Override
        public void onSuccess(String toast, int type, CommentTestListResult result) throws Exception {
            // unbind nulls smartRefreshLayout in onDestroyView, so a reply that arrives after that
            // leaves the views alone.
            if (smartRefreshLayout == null) return;
            // Load-more stays on only while the items fetched so far are fewer than total. For
            // example, with per_page 10 and total 25, page 2 gives 20 < 25 and stays on, while
            // page 3 gives 30 ≥ 25 and turns it off.
            smartRefreshLayout.setEnableLoadMore(result.data.current_page * result.data.per_page < result.data.total);
            if (type == 0) {
                mListAdapter.setNewData(result.data.data);
            } else {
                mListAdapter.addData(result.data.data);
            }
            pageLoaded = true;
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // type is the second argument given to execute. When a load-more ends without
            // onSuccess, both counters step back so the next load-more asks for the same page.
            // Both are changed because getData moves both.
            if (type != 0 && !pageLoaded) {
                commentSeaListPost.page -= 1;
                homeIndexPost.page -= 1;
            }
            if (smartRefreshLayout == null) return;
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            // The list is cleared to null before the empty view is set, and only when no items
            // were loaded.
            if (mListAdapter.getData().size() == 0) {
                mListAdapter.setNewData(null);
                mListAdapter.setEmptyView(emptyView);
            }
        }
    });

    /**
     * Same handling as commentSeaListPost, for the tab 0 source.
     */
    private LineTestTestPost homeIndexPost = new LineTestTestPost(new AsyCallBack<LineTestTestResult>() {
        @Override
        public void onSuccess(String toast, int type, LineTestTestResult result) throws Exception {
            if (smartRefreshLayout == null) return;
            smartRefreshLayout.setEnableLoadMore(result.data.current_page * result.data.per_page < result.data.total);
            if (type == 0) {
                mListAdapter.setNewData(result.data.data);
            } else {
                mListAdapter.addData(result.data.data);
            }
            pageLoaded = true;
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            if (type != 0 && !pageLoaded) {
                commentSeaListPost.page -= 1;
                homeIndexPost.page -= 1;
            }
            if (smartRefreshLayout == null) return;
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            if (mListAdapter.getData().size() == 0) {
                mListAdapter.setNewData(null);
                mListAdapter.setEmptyView(emptyView);
            }
        }
    });

    private void getData(int type, boolean isDialog) {
        // commentSeaListPost always sends type 2.
        commentSeaListPost.type = 2;
        // The city id is sent only when readRelation() is true; otherwise regionid is an empty
        // string.
        commentSeaListPost.regionid = BaseApplication.basePreferences.readRelation() ? BaseApplication.basePreferences.readCityId() : "";
        commentSeaListPost.classid = BaseApplication.basePreferences.readClassId();
        homeIndexPost.regionid = BaseApplication.basePreferences.readRelation() ? BaseApplication.basePreferences.readCityId() : "";
        homeIndexPost.classid = BaseApplication.basePreferences.readClassId();

        // Both counters move together whichever request runs, which is why onEnd rolls back both.
        if (type == 0) {
            commentSeaListPost.page = 1;
            homeIndexPost.page = 1;
        } else {
            commentSeaListPost.page += 1;
            homeIndexPost.page += 1;
            // Only load-more clears pageLoaded; a refresh is never rolled back because onEnd
            // checks type != 0.
            pageLoaded = false;
        }

        if (tab == 0) {
            homeIndexPost.execute(isDialog, type);
        } else {
            commentSeaListPost.execute(isDialog, type);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields against the inflated view; the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_industry_basics;
    }

    // EventBus操作:更新页面
    @Subscribe
    public void onIndustryBasicsEvent(PaySuccessEvent paySuccessEvent) {
        // Reloads from page 1 with isDialog set to true.
        getData(0, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls smartRefreshLayout, which the callbacks check. Unregistering pairs with
        // the register call in onActivityCreated.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
