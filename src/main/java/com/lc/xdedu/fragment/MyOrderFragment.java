/*
 * Shows one tab of the user's orders as a paged list with pull-to-refresh and actions on each
 * order. The tab index from newInstance picks a status filter and a distribution_type filter, and
 * init builds the list and loads page 1. listPost's callback replaces or appends items depending
 * on the request type and records the page the server returned, which getData uses to pick the
 * next page. Cancel, delete and confirm-receipt ask for confirmation, send their own request and
 * reload page 1 on success. An OrderDataEvent on the EventBus also triggers a reload.
 */
package com.lc.xdedu.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.xdedu.R;
import com.lc.xdedu.activity.MyOrderActivity;
import com.lc.xdedu.adapter.basequick.MyOrderAdapter;
import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.conn.OrderCanclePost;
import com.lc.xdedu.conn.OrderDeletePost;
import com.lc.xdedu.conn.OrderListPost;
import com.lc.xdedu.conn.OrderTakPost;
import com.lc.xdedu.dialog.AffirmDialog;
import com.lc.xdedu.entity.OrderItemData;
import com.lc.xdedu.eventbus.OrderDataEvent;
import com.lc.xdedu.httpresult.OrderListResult;
import com.lc.xdedu.interfaces.OnItemViewClickCallBack;
import com.lc.xdedu.view.RootRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的订单列表
 */

public class MyOrderFragment extends AppV4Fragment {

    public static String TAG = "MyOrderFragment";

    @BindView(R.id.order_recyclerView)
    RootRecyclerView recyclerView;


    @BindView(R.id.order_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private ImageView emptyImg;
    private TextView emptyTv;
    private View emptyView;
    private MyOrderAdapter myOrderAdapter;
    private MyOrderActivity activity;
    private int tab;
    /**
     * Both filters stay empty strings for any tab outside 0 to 5.
     */
    private String status = "";
    private String distribution_type = "";
    private Unbinder unbinder;
    /**
     * Holds the most recent confirmation dialog; each action replaces it.
     */
    private AffirmDialog affirmDialog;


    /**
     * Last page number reported by a successful reply. It changes only on success, so after a
     * failed load-more the next attempt asks for the same page again.
     */
    private int loadedPage = 1;

    /**
     * A single request object is shared by every page fetch, and getData sets its page and filters
     * before each call. Type 0 replaces the list and any other type appends to it.
     */
    private OrderListPost listPost = new OrderListPost(new AsyCallBack<OrderListResult>() {
        @Override
        public void onSuccess(String toast, int type, OrderListResult result) throws Exception {
            if (result.code == 0) {
                loadedPage = result.result.current_page;
                // Load-more is enabled only while pages remain. For example, current_page 1 with
                // last_page 3 enables it, while 3 of 3 or last_page 0 disables it.
                if (result.result.current_page != result.result.last_page && result.result.last_page > 0) {
                    smartRefreshLayout.setEnableLoadMore(true);
                } else {
                    smartRefreshLayout.setEnableLoadMore(false);
                }
                if (type == 0) {
                    myOrderAdapter.setNewData(result.result.data);
                } else {
                    myOrderAdapter.addData(result.result.data);
                }
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Ends whichever gesture started the request, whether or not it succeeded.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            // With nothing loaded, the list is cleared and the placeholder with the no-orders text
            // is shown.
            if (myOrderAdapter.getData().size() == 0) {
                myOrderAdapter.setNewData(null);
                myOrderAdapter.setEmptyView(emptyView);
            }
        }
    });

    /**
     * The three action requests follow one pattern: show the server's message, and on code 0
     * reload page 1 so the list reflects the change. The order_attach_id set on each request
     * object stays there until the next action replaces it.
     */
    private OrderTakPost receiverPost = new OrderTakPost(new AsyCallBack<BaseDataResult>() {
        @Override
        public void onSuccess(String toast, int type, BaseDataResult t) throws Exception {
            ToastUtils.showShort(t.message);
            if (t.code == 0) {
                getData(true, 0);
            }
        }
    });

    private OrderCanclePost canclePost = new OrderCanclePost(new AsyCallBack<BaseDataResult>() {
        @Override
        public void onSuccess(String toast, int type, BaseDataResult t) throws Exception {
            ToastUtils.showShort(t.message);
            if (t.code == 0) {
                getData(true, 0);
            }
        }
    });
    private OrderDeletePost deletePost = new OrderDeletePost(new AsyCallBack<BaseDataResult>() {
        @Override
        public void onSuccess(String toast, int type, BaseDataResult t) throws Exception {
            ToastUtils.showShort(t.message);
            if (t.code == 0) {
                getData(true, 0);
            }
        }
    });


    @Override
    protected int layoutId() {
        return R.layout.fragment_order_layout;
    }

    public static MyOrderFragment newInstance(int tab) {
        MyOrderFragment testFragment = new MyOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab", tab);
        testFragment.setArguments(bundle);
        return testFragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each time the fragment is shown again it reloads from page 1.
        if (!hidden) {
            getData(true, 0);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a MyOrderActivity throws ClassCastException here.
        activity = (MyOrderActivity) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The registration lasts until onDestroy, which unregisters it.
        EventBus.getDefault().register(this);
        ButterKnife.bind(getActivity());
        init();
    }

    private void init() {
        tab = getArguments().getInt("tab", 0);
        // Each tab sets both filter strings sent with the list request; tab 2 sends
        // comma-separated lists in both.
        switch (tab) {
            case 0:
                status = "";
                distribution_type = "0";
                break;
            case 1:
                status = "0";
                distribution_type = "0";
                break;
            case 2:
                status = "1,2";
                distribution_type = "1,3,4";
                break;
            case 3:
                status = "2";
                distribution_type = "0";
                break;
            case 4:
                status = "4";
                distribution_type = "0";
                break;
            case 5:
                status = "-1";
                distribution_type = "0";
                break;
        }
        // Inflated once with no parent and reused each time the list ends up empty.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_data_layout, null);
        emptyTv = (TextView) emptyView.findViewById(R.id.empty_data_message_tv);
        emptyImg = (ImageView) emptyView.findViewById(R.id.empty_data_message_img);
        emptyTv.setText("暂无订单记录～");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // MyOrderListen receives the button taps from each row.
        myOrderAdapter = new MyOrderAdapter(getActivity(), new ArrayList<OrderItemData>(), new MyOrderListen());
        recyclerView.setAdapter(myOrderAdapter);
        // Load-more starts off and is turned on by the first reply that reports further pages.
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

    /**
     * Type 0 resets to page 1 and any other type asks for the page after the last one loaded. For
     * example, a load-more after page 2 asks for page 3.
     */
    private void getData(boolean isFirst, int type) {
        if (type == 0) {
            listPost.page = 1;
        } else {
            listPost.page = loadedPage + 1;
        }
        listPost.status = status;
        listPost.distribution_type = distribution_type;
        listPost.execute(isFirst, type);
    }

    /**
     * Any OrderDataEvent posted on the default bus reloads page 1 with isFirst false, the same
     * call a pull-to-refresh makes. With the default thread mode it runs on the posting thread.
     */
    @Subscribe
    public void onDataRefreshEvent(OrderDataEvent event) {
        getData(false, 0);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Dispatches a row's button taps by the button's label text, and labels not listed here do
     * nothing. The three confirming actions cast data to OrderItemData, so the adapter must pass
     * one for them.
     */
    private class MyOrderListen implements OnItemViewClickCallBack {

        @Override
        public void onItemViewClickCallBack(int position, String name, Object data) {
            switch (name) {
                // Pay and review only show a toast.
                case "立即支付":
                    ToastUtils.showShort("立即支付");
                    break;
                case "取消订单":
                    affirmDialog = new AffirmDialog(getActivity(), "您确定取消订单吗？") {
                        @Override
                        public void onAffirm() {
                            // The order id is read when the user confirms, not when the dialog
                            // opens.
                            canclePost.order_attach_id = ((OrderItemData) data).order_attach_id;
                            canclePost.execute(true);
                        }

                        @Override
                        public void onCancle() {

                        }
                    };
                    affirmDialog.show();
                    break;
                case "评价":
                    ToastUtils.showShort("评价");
                    break;
                case "删除订单":
                    affirmDialog = new AffirmDialog(getActivity(), "您确定删除订单吗?") {
                        @Override
                        public void onAffirm() {
                            deletePost.order_attach_id = ((OrderItemData) data).order_attach_id;
                            deletePost.execute(true);
                        }

                        @Override
                        public void onCancle() {

                        }
                    };
                    affirmDialog.show();
                    break;
                case "确认收货":
                    affirmDialog = new AffirmDialog(getActivity(), "您确定已经收到货了吗?") {
                        @Override
                        public void onAffirm() {
                            receiverPost.order_attach_id = ((OrderItemData) data).order_attach_id;
                            receiverPost.execute(true);
                        }

                        @Override
                        public void onCancle() {

                        }
                    };
                    affirmDialog.show();
                    break;
            }
        }
    }
}
