/*
 * Lists basic course items in a RecyclerView with pull-to-refresh and load-more paging. The first
 * screen and both gestures go through getData, which fills the request's filters and page number
 * and executes it with a what code: 0 for a fresh first page, 1 for the next page. The callback
 * replaces or appends the list on a 200 code and enables load more while items remain. Its onEnd
 * stops both spinners, rolls back the page of a failed load more and shows an empty view when
 * nothing is listed. Tapping an item opens one of two detail screens depending on its rich flag.
 */
package com.lc.xdedu.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.adapter.basequick.BasicsStuAdapter;
import com.lc.xdedu.base.BaseActivity;
import com.lc.xdedu.conn.XingCeLineTestList1Post;
import com.lc.xdedu.httpresult.LineTestListResult;
import com.lc.xdedu.utils.Utils;
import com.luck.picture.lib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;

/**
 * 行测基础知识
 */
public class XingCeBasicsActivity extends BaseActivity  {

    @BindView(R.id.recyclerView)
    RecyclerView basicsStuRecycler;
    @BindView(com.lc.xdedu.R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private View emptyView;
    private TextView emptyTv;
    private ImageView emptyImg;

    private BasicsStuAdapter mListAdapter;
    private int tab = 0;
    /**
     * Set when the current request returned data, so a failed load more can step the page back.
     */
    private boolean pageLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lc.xdedu.R.layout.activity_xingce_basics);
        ButterKnife.bind(this);
        setTitleName(getIntent().getStringExtra("title"));

        // Inflated without a parent so the adapter can show it when the list ends up empty.
        emptyView = LayoutInflater.from(this).inflate(com.lc.xdedu.R.layout.empty_data_layout, null);
        emptyTv = emptyView.findViewById(com.lc.xdedu.R.id.empty_data_message_tv);
        emptyImg = emptyView.findViewById(com.lc.xdedu.R.id.empty_data_message_img);
        emptyTv.setText("暂无基础课程～");


        basicsStuRecycler.setLayoutManager(new LinearLayoutManager(this));
        mListAdapter = new BasicsStuAdapter(new ArrayList<>());
        mListAdapter.setHasStableIds(true);
        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignored when notFastClick reports a repeat tap; a rich value of "1" opens
                // LinuxDetailActivity, and any other value opens ShouYinActivity with just the id.
                if (!Utils.notFastClick()) return;
                boolean isRich = mListAdapter.getData().get(position).rich.equals("1");
                if (isRich) {
                    LinuxDetailActivity.launchActivity(XingCeBasicsActivity.this, 3, mListAdapter.getData().get(position).type,
                            mListAdapter.getData().get(position).id,
                            mListAdapter.getData().get(position).title, isRich);
                } else {
                    ShouYinActivity.launchActivity(XingCeBasicsActivity.this, mListAdapter.getData().get(position).id);
                }
            }
        });
        basicsStuRecycler.setAdapter(mListAdapter);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(1, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(0, true);
            }
        });
        getData(0, true);
    }

    /**
     * Created with the activity, but its callbacks only touch the views after onCreate has bound
     * them and called getData.
     */
    private XingCeLineTestList1Post homeIndexPost = new XingCeLineTestList1Post(new AsyCallBack<LineTestListResult>() {
        @Override
        public void onSuccess(String toast, int what, LineTestListResult lineTestResult) throws Exception {
            if (lineTestResult.code == 200) {
                pageLoaded = true;
                // Load more stays on while the pages so far hold fewer than total items: page 2 at
                // 10 per page with 25 in total gives 20 < 25, while page 3 gives 30, which turns
                // it off.
                smartRefreshLayout.setEnableLoadMore(lineTestResult.data.current_page * lineTestResult.data.per_page < lineTestResult.data.total);
                if (what == 0) {
                    mListAdapter.setNewData(lineTestResult.data.data);
                } else {
                    mListAdapter.addData(lineTestResult.data.data);
                }
            }
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            // Both spinners are finished whichever gesture started the request.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            // A load more that brought no data gives its page back, so the next try asks for it again.
            if (what != 0 && !pageLoaded) {
                homeIndexPost.page--;
            }
            // Cleared after each request so the next one starts unmarked; this relies on onSuccess
            // running before onEnd for the same request.
            pageLoaded = false;
            // An empty list after any request swaps in the empty view.
            if (mListAdapter.getData().size() == 0) {
                mListAdapter.setNewData(null);
                mListAdapter.setEmptyView(emptyView);
            }
        }
    });

    private void getData(int what, boolean isShow) {
        // The region filter is the saved city id only when readRelation is true, otherwise empty.
        homeIndexPost.regionid = BaseApplication.basePreferences.readRelation() ?
                BaseApplication.basePreferences.readCityId() : "";
        homeIndexPost.classid = BaseApplication.basePreferences.readClassId();
        homeIndexPost.id = getIntent().getStringExtra("id");
        homeIndexPost.type = tab;
        // A what of 0 resets to page 1, and anything else advances one page, which onEnd takes
        // back if no success came.
        if (what == 0) {
            homeIndexPost.page = 1;
        } else {
            homeIndexPost.page++;
        }
        homeIndexPost.execute(isShow, what);
    }
}
