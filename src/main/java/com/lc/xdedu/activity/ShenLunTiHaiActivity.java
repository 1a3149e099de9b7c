/*
 * Shows a paged list of question items in a RecyclerView inside a SmartRefreshLayout and opens a
 * screen for a tapped item. Refresh calls getData with 0 and load-more with 1; that marker goes
 * out with the request and returns to onSuccess and onEnd, where 0 replaces the adapter data and
 * anything else appends to it. loadedPage keeps the server's last current_page so the next load
 * asks for the page after it. Request filters come from BaseApplication.basePreferences and from
 * the launching Intent's "id" extra.
 */
package com.lc.xdedu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.lc.xdedu.adapter.basequick.QuestionSeaAdapter;
import com.lc.xdedu.base.BaseActivity;
import com.lc.xdedu.conn.ShenLunCommentSeaListPost;
import com.lc.xdedu.entity.QuestionSeaItem;
import com.lc.xdedu.httpresult.CommentSeaListResult;
import com.lc.xdedu.utils.Utils;
import com.luck.picture.lib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;

public class ShenLunTiHaiActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView basicsStuRecycler;
    @BindView(com.lc.xdedu.R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private ImageView emptyImg;
    private TextView emptyTv;
    private View emptyView;
    private QuestionSeaAdapter mListAdapter;
    /**
     * Sent as the request type and used on tap to pick the destination screen; this class never
     * assigns it after this line.
     */
    private int tab = 1;
    /**
     * Last page the server reported, not a count of requests made.
     */
    private int loadedPage = 1;
    private ShenLunCommentSeaListPost commentSeaListPost = new ShenLunCommentSeaListPost(new AsyCallBack<CommentSeaListResult>() {
        @Override
        public void onSuccess(String toast, int page, CommentSeaListResult commentSeaListResult) throws Exception {
            // Load-more stays enabled while rows already delivered are fewer than total; for
            // example, current_page 2, per_page 10 and total 25 give 20 < 25 (on), while page 3
            // gives 30 (off).
            smartRefreshLayout.setEnableLoadMore(commentSeaListResult.data.current_page * commentSeaListResult.data.per_page < commentSeaListResult.data.total);
            if (page == 0) {
                mListAdapter.setNewData(commentSeaListResult.data.data);
            } else {
                mListAdapter.addData(commentSeaListResult.data.data);
            }
            // Taken from the reply so the next getData with marker 1 asks for current_page + 1.
            loadedPage = commentSeaListResult.data.current_page;

        }

        @Override
        public void onEnd(String url, int page) throws Exception {
            // Both indicators are stopped whichever action started the request, and onEnd also
            // runs after a failed request.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            // When no rows exist after a request, the data is cleared and the empty-data layout is
            // shown in place of the list.
            if (mListAdapter.getData().size() == 0) {
                mListAdapter.setNewData(null);
                mListAdapter.setEmptyView(emptyView);
            }
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lc.xdedu.R.layout.activity_shenlun_tihai);
        ButterKnife.bind(this);
        setTitleName(getIntent().getStringExtra("title"));
        // Inflated with no parent because the adapter attaches it later.
        emptyView = LayoutInflater.from(this).inflate(com.lc.xdedu.R.layout.empty_data_layout, null);
        emptyTv = (TextView) emptyView.findViewById(com.lc.xdedu.R.id.empty_data_message_tv);
        emptyImg = (ImageView) emptyView.findViewById(com.lc.xdedu.R.id.empty_data_message_img);
        emptyTv.setText("暂无内容～");
        basicsStuRecycler.setLayoutManager(new LinearLayoutManager(this));
        mListAdapter = new QuestionSeaAdapter(new ArrayList<QuestionSeaItem>());
        mListAdapter.setHasStableIds(true);
        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!Utils.notFastClick()) {
                    return;
                }
                // A null or empty rich counts as false; only the exact string "1" counts as true.
                boolean isExpounding = TextUtils.isEmpty(mListAdapter.getData().get(position).rich)?false:mListAdapter.getData().get(position).rich.equals("1");
                // With tab 0 the item id is passed as "kid"; otherwise a true rich flag opens
                // ExpoundingQuestionSeaActivity with "id", and any other value goes to
                // ShouYinActivity.launchActivity.
                if (tab == 0) {
                    startActivity(new Intent(ShenLunTiHaiActivity.this, QuestionSeaActivity.class).putExtra("kid", mListAdapter.getData().get(position).id).putExtra("title", mListAdapter.getData().get(position).title));
                } else {
                    if (isExpounding) {
                        startActivity(new Intent(ShenLunTiHaiActivity.this, ExpoundingQuestionSeaActivity.class).putExtra("id", mListAdapter.getData().get(position).id).putExtra("title", mListAdapter.getData().get(position).title));
                    } else {
                        ShouYinActivity.launchActivity(ShenLunTiHaiActivity.this, mListAdapter.getData().get(position).id);
                    }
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

    private void getData(int page, boolean isRefresh) {
        // The region filter is the saved city id only when readRelation() is true; otherwise it is
        // an empty string.
        commentSeaListPost.regionid = BaseApplication.basePreferences.readRelation() ? BaseApplication.basePreferences.readCityId() : "";
        commentSeaListPost.classid = BaseApplication.basePreferences.readClassId();
        commentSeaListPost.id = getIntent().getStringExtra("id");
        commentSeaListPost.type = tab;
        // Marker 0 always asks for page 1; any other marker asks for loadedPage + 1, so with
        // loadedPage 3 the request is for page 4.
        if (page == 0) {
            commentSeaListPost.page = 1;
        } else {
            commentSeaListPost.page = loadedPage + 1;
        }
        // The marker is passed as the request's page argument and is what the callbacks receive as
        // page.
        commentSeaListPost.execute(isRefresh, page);
    }
}
