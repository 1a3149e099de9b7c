/*
 * Shows a paged list of recommended courses with pull-to-refresh and load-more. getListData sets
 * region, class and page on KeChengTuiJianPost and passes postType as the callback type: 0 resets
 * to page 1, and 1 moves to the next page. The callback replaces or appends the shared list, turns
 * load-more on only while more pages remain, and undoes the page step when a load-more fails.
 * Tapping an item opens CoursePackageNewAct when its rich is 1, otherwise CourseDetailNewActivity.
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

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.R;
import com.lc.xdedu.adapter.phase2.CourseAdapter;
import com.lc.xdedu.base.BaseActivity;
import com.lc.xdedu.conn.KeChengTuiJianPost;
import com.lc.xdedu.entity.phase2.CourseBean;
import com.lc.xdedu.httpresult.TuiJianResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class TuiJianCourseActivity extends BaseActivity {

    @BindView(R.id.tab_new_home_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tab_new_home_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private ImageView emptyImg;
    private TextView emptyTv;
    private View emptyView;
    private CourseAdapter listAdapter;
    /**
     * The same list instance is given to the adapter through setList, so the request callback
     * changes it in place and then calls notifyDataSetChanged.
     */
    public List<CourseBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_curriculum);
        ButterKnife.bind(this);
        setTitleName(R.string.kecehngtuijian);
        initRecyclerView();
        getListData(false, 0);
    }

    private void initRecyclerView() {
        emptyView = LayoutInflater.from(context).inflate(R.layout.empty_data_layout, null);
        emptyTv = emptyView.findViewById(R.id.empty_data_message_tv);
        emptyImg = emptyView.findViewById(R.id.empty_data_message_img);
        emptyTv.setText("暂无线下课程哦～");

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        listAdapter = new CourseAdapter(context);
        listAdapter.setOnItemClickListener(new CourseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Items with rich equal to 1 go through startVerifyActivity to the package screen
                // with their id and the stored class id; all others open the course detail screen.
                if (list.get(position).rich==1){
                    startVerifyActivity(CoursePackageNewAct.class, new Intent().putExtra("id", list.get(position).id).putExtra("classid", BaseApplication.basePreferences.readClassId()));
                }else {
                    CourseDetailNewActivity.launchActivity(TuiJianCourseActivity.this, BaseApplication.basePreferences.readClassId(), list.get(position).id, list.get(position).title, false);
                }
            }
        });

        recyclerView.setAdapter(listAdapter);
        listAdapter.setList(list);
        // Load-more stays off until a response shows that more pages exist.
        smartRefreshLayout.setEnableLoadMore(false);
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
    /**
     * postType doubles as the callback's type, which decides whether the list is replaced or
     * appended.
     */
    private void getListData(boolean isShowDialog, int postType) {
        // The region is sent only when readRelation is true; otherwise it is an empty string.
        listPost.regionid = BaseApplication.basePreferences.readRelation() ? BaseApplication.basePreferences.readCityId() : "";
        listPost.classid = BaseApplication.basePreferences.readClassId();
        if (postType == 0) {
            listPost.page = 1;
        } else {
            // The page is advanced before the request is sent, and the callback steps it back if
            // the load-more fails.
            listPost.page++;
        }
        listPost.execute(isShowDialog, postType);

    }


    private KeChengTuiJianPost listPost = new KeChengTuiJianPost(new AsyCallBack<TuiJianResult>() {

        @Override
        public void onSuccess(String toast, int type, TuiJianResult result) throws Exception {
            if (result.code == 200) {
                // Example: current_page 2, per_page 10 and total 25 gives 20 < 25, so load-more is
                // turned on; with total 20 it is turned off.
                if (result.data.current_page * result.data.per_page < result.data.total)
                    smartRefreshLayout.setEnableLoadMore(true);
                else
                    smartRefreshLayout.setEnableLoadMore(false);
                // Every received item is marked with type 1 before it is added.
                for (CourseBean courseListResult : result.data.data) {
                    courseListResult.type = 1;
                }
                // A refresh (type 0) clears the list first, so page 1 replaces the old content
                // instead of adding to it.
                if (type == 0) {
                    list.clear();
                }
                list.addAll(result.data.data);

                listAdapter.notifyDataSetChanged();
            } else if (type == 1) {
                listPost.page--;
            }


        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            if (type == 1) {
                // A failed load-more steps the page back for the same reason.
                listPost.page--;
            }
        }


        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Runs after success or failure and stops both the refresh and load-more indicators.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    });

}
