/*
 * Shows one tab's list of circle posts inside a pull-to-refresh layout. Instances are built
 * through newInstance, which stores the tab index. onActivityCreated reads that index, prepares an
 * empty-state view, the adapter and the refresh listener, and starts the first load. getListData
 * sets the page on the shared listPost request and executes it. The request's onEnd callback stops
 * the refresh animations and refills the adapter, so the request, the adapter and the refresh
 * layout are the state these steps share.
 */
package com.lc.xdedu.fragment;

import android.os.Bundle;
import android.util.Log;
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

import com.lc.xdedu.R;
import com.lc.xdedu.adapter.basequick.CircleListAdapter;
import com.lc.xdedu.conn.HomeIndexPost;
import com.lc.xdedu.entity.CircleDataItem;
import com.lc.xdedu.httpresult.HomeResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;

public class TabCircleFragment extends AppV4Fragment {


    /**
     * The tab goes into the arguments Bundle, so it survives fragment recreation;
     * onActivityCreated reads it back.
     */
    public static TabCircleFragment newInstance(int tab) {
        TabCircleFragment fragment = new TabCircleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab", tab);
        fragment.setArguments(bundle);
        return fragment;
    }



    /**
     * Placeholder for the no-data state, inflated once in onActivityCreated; the two child views
     * are looked up from it.
     */
    private View emptyView;
    private TextView emptyTv;
    private ImageView emptyImg;

    private Unbinder unbinder;

    private int tab;

    private CircleListAdapter listAdapter;
    /**
     * Created with the fragment and reused for every request, so its page value carries over from
     * one call to the next.
     */
    private HomeIndexPost listPost = new HomeIndexPost(new AsyCallBack<HomeResult>() {
        @Override
        public void onSuccess(String t, int s, HomeResult indexGoodsInfo) throws Exception {

            if (indexGoodsInfo.code == 1 ){

            }
        }

        @Override
        public void onEnd(String t, int s) throws Exception {
            // onEnd can arrive after onDestroyView has unbound the views; returning here keeps it
            // from touching the cleared fields.
            if (smartRefreshLayout == null) {
                return;
            }
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            // The list is emptied first, then two items are appended: one with five image links
            // and one with a single link.
            listAdapter.setNewData(null);
            CircleDataItem dataItem = new CircleDataItem();
            dataItem.imgs.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1600858114244&di=23be52dd5d26356e660613eb03982651&imgtype=0&src=http%3A%2F%2Fb-ssl.duitang.com%2Fuploads%2Fitem%2F201706%2F10%2F20170610192627_yhAMN.thumb.700_0.jpeg");
            dataItem.imgs.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1600858114244&di=23be52dd5d26356e660613eb03982651&imgtype=0&src=http%3A%2F%2Fb-ssl.duitang.com%2Fuploads%2Fitem%2F201706%2F10%2F20170610192627_yhAMN.thumb.700_0.jpeg");
            dataItem.imgs.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1600858114244&di=23be52dd5d26356e660613eb03982651&imgtype=0&src=http%3A%2F%2Fb-ssl.duitang.com%2Fuploads%2Fitem%2F201706%2F10%2F20170610192627_yhAMN.thumb.700_0.jpeg");
            dataItem.imgs.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1600858114244&di=23be52dd5d26356e660613eb03982651&imgtype=0&src=http%3A%2F%2Fb-ssl.duitang.com%2Fuploads%2Fitem%2F201706%2F10%2F20170610192627_yhAMN.thumb.700_0.jpeg");
            dataItem.imgs.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1600858114244&di=23be52dd5d26356e660613eb03982651&imgtype=0&src=http%3A%2F%2Fb-ssl.duitang.com%2Fuploads%2Fitem%2F201706%2F10%2F20170610192627_yhAMN.thumb.700_0.jpeg");
            listAdapter.addData(dataItem);

            CircleDataItem dataItem1 = new CircleDataItem();
            dataItem1.imgs.add("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=1398624316,294070245&fm=26&gp=0.jpg");
            listAdapter.addData(dataItem1);

            if (listAdapter.getData().size()==0){
                listAdapter.setNewData(null);
                listAdapter.setEmptyView(emptyView);
            }
        }
    });

    @Override
    public void onHiddenChanged(boolean hidden) {

    }

    @BindView(R.id.tabcircle_recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tabcircle_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Falls back to 0 if the key is absent, but getArguments() returns null when the fragment
        // was not built through newInstance.
        tab = getArguments().getInt("tab",0);
        Log.e("现在的tab=",tab+"------------");


        // Inflated without a parent, so the root view gets no layout params from a container.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_data_layout,null);
        emptyTv = emptyView.findViewById(R.id.empty_data_message_tv);
        emptyImg = emptyView.findViewById(R.id.empty_data_message_img);
        emptyTv.setText("暂无圈子信息哦～");

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listAdapter = new CircleListAdapter(getActivity(),new ArrayList<>());
        recyclerView.setAdapter(listAdapter);


        // With load-more off, only pull-to-refresh fires the listener below.
        smartRefreshLayout.setEnableLoadMore(false);


        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getListData(false,1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getListData(false,0);
            }
        });

        // The first load shows progress (isShowPro true) and uses type 0, so it starts at page 1.
        getListData(true,0);


    }

    private void getListData(boolean isShowPro,int type){
        // Type 0 means refresh and resets to page 1; any other type moves to the next page. For
        // example, a refresh followed by two load-mores requests pages 1, 2 and 3.
        if (type == 0){
            listPost.page=1;
        }else {
            listPost.page++;
        }


        listPost.execute(isShowPro,type);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_tab_circle_layout;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view =  super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields after the superclass has created the view; the Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
