/*
 * Shows a list of news items titled from the "title" extra, with pull-to-refresh and load-more
 * driven by NewListPost. The server response only decides whether load-more stays enabled. The
 * list content comes from setTest, which runs at the end of every request. It replaces the adapter
 * data with three locally built items and attaches the adapter to the RecyclerView. getData
 * advances the page on the shared listPost and passes pageMode through as `what`.
 */
package com.lc.xdedu.activity;

import android.content.Context;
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

import com.lc.xdedu.R;
import com.lc.xdedu.adapter.basequick.NewsTypeListAdapter;
import com.lc.xdedu.base.BaseActivity;
import com.lc.xdedu.conn.NewListPost;
import com.lc.xdedu.entity.NewsTypeItem;
import com.lc.xdedu.httpresult.NewListResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

/*消息界面Activity*/
public class NewMultiListActivity extends BaseActivity {

    @BindView(R.id.news_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.news_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private String title;
    private NewsTypeListAdapter listAdapter;
    private View emptyView;
    private ImageView emptyImg;
    private TextView emptyTv;
    /**
     * Reused by setTest on every call: it is cleared, refilled and handed to the adapter again.
     */
    private List<NewsTypeItem> list = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list_layout);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // getStringExtra returns null when the launcher gave no "title".
        title = getIntent().getStringExtra("title");
        setTitleName(title);

        emptyView = LayoutInflater.from(context).inflate(R.layout.empty_data_layout, null);
        emptyTv = emptyView.findViewById(R.id.empty_data_message_tv);
        emptyImg = emptyView.findViewById(R.id.empty_data_message_img);
        emptyTv.setText("暂无文章～");

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is created here but only attached to the RecyclerView in setTest.
        listAdapter = new NewsTypeListAdapter(context, new ArrayList<>());
        // Load-more stays off until a response reports that more pages exist.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(false, 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(false, 0);
            }
        });

        getData(true, 0);
    }

    private void setTest() {
        // This check runs before the list is rebuilt, so it only sees data left from earlier
        // calls.
        if (listAdapter.getData().size() == 0) {
            listAdapter.setNewData(null);
            listAdapter.setEmptyView(emptyView);
        }

        list.clear();
        for (int i = 0; i < 3; ++i) {
            NewsTypeItem typeItem = new NewsTypeItem();
            if (i == 0) {
                typeItem.isBanner = true;
                typeItem.imgs.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1600510391433&di=6bbc284bc356ca09563a2d9a3120ac9a&imgtype=0&src=http%3A%2F%2Fimgsrc.baidu.com%2Fforum%2Fw%3D580%2Fsign%3D75ce80d1f0deb48ffb69a1d6c01e3aef%2F3e3342a7d933c895597782cbd21373f08202000f.jpg");
            } else if (i == 1) {
                typeItem.isBanner = false;
                typeItem.imgs.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1600510391433&di=6bbc284bc356ca09563a2d9a3120ac9a&imgtype=0&src=http%3A%2F%2Fimgsrc.baidu.com%2Fforum%2Fw%3D580%2Fsign%3D75ce80d1f0deb48ffb69a1d6c01e3aef%2F3e3342a7d933c895597782cbd21373f08202000f.jpg");
            } else {
                typeItem.isBanner = false;
                typeItem.imgs.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1600510391433&di=6bbc284bc356ca09563a2d9a3120ac9a&imgtype=0&src=http%3A%2F%2Fimgsrc.baidu.com%2Fforum%2Fw%3D580%2Fsign%3D75ce80d1f0deb48ffb69a1d6c01e3aef%2F3e3342a7d933c895597782cbd21373f08202000f.jpg");
                typeItem.imgs.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1600510391433&di=6bbc284bc356ca09563a2d9a3120ac9a&imgtype=0&src=http%3A%2F%2Fimgsrc.baidu.com%2Fforum%2Fw%3D580%2Fsign%3D75ce80d1f0deb48ffb69a1d6c01e3aef%2F3e3342a7d933c895597782cbd21373f08202000f.jpg");
                typeItem.imgs.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1600510391433&di=6bbc284bc356ca09563a2d9a3120ac9a&imgtype=0&src=http%3A%2F%2Fimgsrc.baidu.com%2Fforum%2Fw%3D580%2Fsign%3D75ce80d1f0deb48ffb69a1d6c01e3aef%2F3e3342a7d933c895597782cbd21373f08202000f.jpg");
            }

            // The view type comes from the image count and the banner flag. One image gives 0 for
            // a banner and 1 otherwise, and more than one gives 2, so the three items built here
            // get types 0, 1 and 2.
            if (typeItem.imgs.size() == 1) {
                typeItem.itemType = typeItem.isBanner ? 0 : 1;
            } else if (typeItem.imgs.size() > 1) {
                typeItem.itemType = 2;
            }
            list.add(typeItem);
        }

        listAdapter.setNewData(list);
        // Attaching the adapter here means nothing is shown until the first request ends.
        recyclerView.setAdapter(listAdapter);
    }

    /**
     * Load-more increments the page last set on listPost, not a page confirmed by the server.
     * Starting at 1, two load-mores request pages 2 and then 3, and a refresh sets it back to 1.
     */
    private void getData(boolean showDialog, int pageMode) {
        if (pageMode == 0) {
            listPost.page = 1;
        } else {
            listPost.page++;
        }
        listPost.execute(showDialog, pageMode);
    }

    private NewListPost listPost = new NewListPost(new AsyCallBack<NewListResult>() {
        @Override
        public void onSuccess(String toast, int what, NewListResult result) throws Exception {
            if (result.code == 0) {
                // Load-more is turned off on the last page, or when last_page is 0 or negative;
                // code 0 is required for any change.
                if (result.result.current_page == result.result.last_page || result.result.last_page <= 0) {
                    smartRefreshLayout.setEnableLoadMore(false);
                } else {
                    smartRefreshLayout.setEnableLoadMore(true);
                }

            }
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            // setTest runs after every request, whatever its result, and replaces whatever the
            // adapter held.
            setTest();
            if (listAdapter.getData().size() == 0) {
                listAdapter.setNewData(null);
                listAdapter.setEmptyView(emptyView);
            }
        }
    });

    /**
     * The title travels in the "title" extra that init shows as the screen title.
     */
    public static void luanchActivty(Context context, String title) {
        Intent intent = new Intent(context, NewMultiListActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
