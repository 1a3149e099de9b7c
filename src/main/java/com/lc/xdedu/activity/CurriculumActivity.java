/*
 * Lists courses page by page, with pull-to-refresh and load-more. Each load fills one shared
 * request from stored preferences and a page number. The load type is passed through as the
 * callback's what: 0 replaces the list and 1 appends to it. The callback records the page it
 * received and enables load-more only while more items remain. onEnd stops both indicators and
 * shows an empty view if the list ends up with no rows.
 */
package com.lc.xdedu.activity;

import android.content.Intent;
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
import com.lc.xdedu.R;
import com.lc.xdedu.adapter.basequick.TabHomeChildListAdapter;
import com.lc.xdedu.base.BaseActivity;
import com.lc.xdedu.conn.CurriculumCurrindexPost;
import com.lc.xdedu.entity.TabHomeChildListItem;
import com.lc.xdedu.httpresult.CurrindexResult;
import com.lc.xdedu.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;

public class CurriculumActivity extends BaseActivity {

    @BindView(R.id.tab_new_home_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tab_new_home_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private TabHomeChildListAdapter listAdapter;
    private View emptyView;
    private TextView emptyTv;
    private ImageView emptyImg;
    /**
     * Page number of the last response; load-more asks for this plus one.
     */
    private int loadedPage = 1;


    private CurriculumCurrindexPost listPost = new CurriculumCurrindexPost(new AsyCallBack<CurrindexResult>() {
        @Override
        public void onSuccess(String toast, int what, CurrindexResult result) throws Exception {
            // Only a 200 code changes the page or the list, but onEnd still stops the indicators
            // and can show the empty view.
            if (result.code == 200) {
                loadedPage = result.data.current_page;
                // More pages exist while page times per_page is below total. For example, page 2
                // with 10 per page and 25 in total gives 20 < 25, so load-more stays on; page 3
                // gives 30, so it is turned off.
                if (result.data.current_page * result.data.per_page < result.data.total) {
                    smartRefreshLayout.setEnableLoadMore(true);
                } else {
                    smartRefreshLayout.setEnableLoadMore(false);
                }
                // what echoes the type given to execute: 0 comes from the first load or a refresh,
                // 1 from load-more.
                if (what == 0) {
                    listAdapter.setNewData(result.data.data);
                } else {
                    listAdapter.addData(result.data.data);
                }
            }
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            // Both are finished because the same callback serves refresh and load-more, whichever
            // one started the request.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            if (listAdapter.getData().size() == 0) {
                // The data is reset before the empty view is attached, so the adapter shows
                // emptyView in place of rows.
                listAdapter.setNewData(null);
                listAdapter.setEmptyView(emptyView);
            }
        }
    });

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_curriculum);
        ButterKnife.bind(this);
        setTitleName(R.string.curriculum);

        initRecyclerView();
        getListData(false, 0);
    }

    private void initRecyclerView() {
        // Inflated without a parent and kept; onEnd attaches it only when the list is empty.
        emptyView = LayoutInflater.from(context).inflate(R.layout.empty_data_layout, null);
        emptyTv = emptyView.findViewById(R.id.empty_data_message_tv);
        emptyImg = emptyView.findViewById(R.id.empty_data_message_img);
        emptyTv.setText("暂无线下课程哦～");

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        listAdapter = new TabHomeChildListAdapter(context, new ArrayList<>());
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (Utils.notFastClick())
                    startActivity(new Intent(context, CourseDetailsActivity.class)
                            .putExtra("id", ((TabHomeChildListItem) listAdapter.getData().get(i)).id));
            }
        });
        recyclerView.setAdapter(listAdapter);

        // Off until a response shows that more pages remain.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getListData(false, 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh uses type 0 like the first load, which resets to page 1 and replaces
                // the rows.
                getListData(false, 0);
            }
        });
    }

    private void getListData(boolean isDialog, int type) {
        // The region filter is sent only when readRelation() is true; otherwise an empty string is
        // sent.
        listPost.regionid = BaseApplication.basePreferences.readRelation() ?
                BaseApplication.basePreferences.readCityId() : "";
        listPost.classid = BaseApplication.basePreferences.readClassId();
        listPost.recom = "0";
        // Type 0 restarts at page 1. Any other type requests the page after the last one that
        // loaded.
        if (type == 0)
            listPost.page = 1;
        else
            listPost.page = loadedPage + 1;

        // Every caller in this class passes false for isDialog.
        listPost.execute(isDialog, type);
    }
}
