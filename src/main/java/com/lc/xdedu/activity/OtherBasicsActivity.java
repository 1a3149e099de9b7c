/*
 * Shows a paged, pull-to-refresh list of basic courses from LineTestListPost, under the title
 * passed in the "title" extra. getData fills the request from stored preferences and the intent.
 * The callback replaces or appends rows depending on the request type, and turns load-more on only
 * while more items remain. Tapping a row opens LinuxDetailActivity or ShouYinActivity, depending
 * on the item's rich flag.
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
import com.lc.xdedu.conn.LineTestListPost;
import com.lc.xdedu.httpresult.LineTestListResult;
import com.lc.xdedu.utils.Utils;
import com.luck.picture.lib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;

/**
 * Paged list of the chosen exam type's basic courses of the category (type) whose number arrives in the "id" extra.
 */
public class OtherBasicsActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView basicsStuRecycler;

    @BindView(2131297231)
    SmartRefreshLayout smartRefreshLayout;

    private BasicsStuAdapter mListAdapter;
    private int tab=0;

    private ImageView emptyImg;
    private TextView emptyTv;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lc.xdedu.R.layout.activity_other_basics);
        ButterKnife.bind(this);
        setTitleName(getIntent().getStringExtra("title"));
        // The empty view is built once here but attached only in onEnd, when the list ends up
        // empty.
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
                // Taps that Utils.notFastClick rejects are ignored.
                if (!Utils.notFastClick()) {
                    return;
                }
                // 富文本条目打开详情页，其余打开 ShouYinActivity
                boolean b = mListAdapter.getData().get(position).rich.equals("1");
                 if (b){
                    // Passes 3 together with the item's type, id and title, and b, which is true
                    // on this branch.
                    com.lc.xdedu.activity.LinuxDetailActivity.launchActivity(OtherBasicsActivity.this, 3, mListAdapter.getData().get(position).type, mListAdapter.getData().get(position).id, mListAdapter.getData().get(position).title, b);
                 }else{
                     ShouYinActivity.launchActivity(OtherBasicsActivity.this,mListAdapter.getData().get(position).id);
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

    private void getData(int loadMore, boolean dialog) {
        // The city id is sent only when readRelation returns true; otherwise regionid is an empty
        // string.
        homeIndexPost.regionid= BaseApplication.basePreferences.readRelation()?BaseApplication.basePreferences.readCityId():"";
        homeIndexPost.classid=BaseApplication.basePreferences.readClassId();
        // A missing or non-numeric "id" extra makes parseInt throw NumberFormatException.
        homeIndexPost.type = Integer.parseInt(getIntent().getStringExtra("id"));
        // Refresh restarts at page 1 and load-more asks for the page after the last one loaded.
        // loadMore is passed as the request type, so onSuccess knows whether to replace or append.
        if (loadMore == 0) {
            homeIndexPost.page = 1;
        } else {
            homeIndexPost.page = loadedPage + 1;
        }
        homeIndexPost.execute(dialog, loadMore);
    }

    /**
     * Page number last reported by the server; a refresh asks for page 1 and then the callback
     * overwrites this value.
     */
    private int loadedPage = 1;

    private LineTestListPost homeIndexPost = new LineTestListPost(new AsyCallBack<LineTestListResult>() {
        @Override
        public void onSuccess(String toast, int type, LineTestListResult result) throws Exception {
            // Only code 200 updates the list and loadedPage.
            if (result.code == 200) {
                loadedPage = result.data.current_page;
                // For example, with page 2, per_page 10 and total 25, 20 < 25 keeps load-more on;
                // at page 3, 30 is not below 25, so it turns off.
                smartRefreshLayout.setEnableLoadMore((result.data.current_page * result.data.per_page) < result.data.total);
                if (type == 0) {
                    mListAdapter.setNewData(result.data.data);
                } else {
                    mListAdapter.addData(result.data.data);
                }
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            // After any request, refresh or load-more, an empty list is cleared and the empty view
            // is shown in its place.
            if (mListAdapter.getData().size() == 0){
                mListAdapter.setNewData(null);
                mListAdapter.setEmptyView(emptyView);
            }
        }
    });

}
