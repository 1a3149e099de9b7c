/*
 * Shows the user's orders in tabs, where each tab maps to a status and distribution_type filter
 * that is sent with a paged order-list request, and the results fill a RecyclerView through
 * MyOrderAdapter with pull-to-refresh and load-more. Tab selection, refresh, load-more, an
 * OrderDataEvent and every successful cancel, delete or confirm-receipt request all go through
 * getData. getData puts the page and the current filter on the single shared listPost before
 * executing it. The response callback uses `what` to decide between replacing and appending items,
 * and it records the server's current page in loadedPage. Item buttons reach MyOrderListen, which
 * asks for confirmation before sending the cancel, delete or confirm-receipt requests.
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

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lc.xdedu.R;
import com.lc.xdedu.adapter.basequick.MyOrderAdapter;
import com.lc.xdedu.base.BaseActivity;
import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.conn.OrderCanclePost;
import com.lc.xdedu.conn.OrderDeletePost;
import com.lc.xdedu.conn.OrderListPost;
import com.lc.xdedu.conn.OrderTakPost;
import com.lc.xdedu.dialog.AffirmDialog;
import com.lc.xdedu.entity.OrderItemData;
import com.lc.xdedu.entity.tab.TabEntity;
import com.lc.xdedu.eventbus.OrderDataEvent;
import com.lc.xdedu.httpresult.OrderListResult;
import com.lc.xdedu.interfaces.OnItemViewClickCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*我的订单tablayout*/
public class MyOrderTabActivity extends BaseActivity {

    @BindView(R.id.tab_order_tablayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.tab_order_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tab_order_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private View emptyView;
    private ImageView emptyImg;
    private TextView emptyTv;

    /**
     * Tab labels from the string array; their count sets the number of tabs, while setTabStatus
     * only maps positions 0 to 5.
     */
    private String[] titles;
    /**
     * Starting tab index, read from the "tab" extra and defaulting to 0 when the extra is absent.
     */
    private int tab;
    /**
     * Filter values for the current tab, set by setTabStatus and copied onto listPost by each
     * getData call.
     */
    private String status = "";
    private String distribution_type = "";
    private MyOrderAdapter myOrderAdapter;
    /**
     * Reused by all three confirmations; each confirmation builds a fresh dialog and overwrites
     * this field.
     */
    private AffirmDialog affirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_tab_layout);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        setTitleName("我的订单");
        tab = getIntent().getIntExtra("tab", 0);
        // The filter is set before the first request so that the initial getData at the end of
        // init uses the starting tab.
        setTabStatus(tab);

        titles = context.getResources().getStringArray(R.array.my_order_titles);
        ArrayList<CustomTabEntity> entities = new ArrayList<>();
        for (int i = 0; i < titles.length; ++i) {
            TabEntity tabEntity = new TabEntity(titles[i], 0, 0);
            entities.add(tabEntity);
        }
        tabLayout.setTabData(entities);
        // The select listener is attached after this call, so the starting tab is loaded by the
        // final getData in init, not by onTabSelect.
        tabLayout.setCurrentTab(tab);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setTabStatus(position);
                // Switching tabs always restarts at page 1 with a progress dialog; what 0 makes
                // the callback replace the list rather than append.
                getData(true, 0);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Inflated with no parent; onEnd installs it as the adapter's empty view when no orders
        // are loaded.
        emptyView = LayoutInflater.from(context).inflate(R.layout.empty_data_layout, null);
        emptyTv = emptyView.findViewById(R.id.empty_data_message_tv);
        emptyImg = emptyView.findViewById(R.id.empty_data_message_img);
        emptyTv.setText("暂无订单记录～");

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        myOrderAdapter = new MyOrderAdapter(context, new ArrayList<>(), new MyOrderListen());

        recyclerView.setAdapter(myOrderAdapter);
        // Load-more stays off until a response reports that more pages exist.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageMode 1 asks for loadedPage + 1 and makes the callback append the items.
                getData(false, 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull refresh reloads page 1 without a dialog and replaces the list.
                getData(false, 0);
            }
        });

        getData(true, 0);
    }

    /**
     * Maps a tab position to the filter strings. For example, tab 2 sends status "1,2" with
     * distribution_type "1,3,4", and tab 5 sends status "-1" with distribution_type "0". A
     * position outside 0 to 5 leaves the previous values in place.
     */
    private void setTabStatus(int position) {
        switch (position) {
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

    }

    /**
     * pageMode 0 resets to page 1, and any other value asks for the page after the last one loaded.
     * For example, after two load-mores the page is 3, and a refresh sets it back to 1. pageMode is
     * also passed as "what", so the callback knows whether to replace or append.
     */
    private void getData(boolean showDialog, int pageMode) {
        if (pageMode == 0) {
            listPost.page = 1;
        } else {
            listPost.page = loadedPage + 1;
        }
        listPost.status = status;
        listPost.distribution_type = distribution_type;
        listPost.execute(showDialog, pageMode);
    }

    /**
     * Updated only when a response has code 0. A failed load-more therefore leaves it unchanged,
     * and the next load-more asks for the same page again.
     */
    private int loadedPage = 1;

    private OrderListPost listPost = new OrderListPost(new AsyCallBack<OrderListResult>() {
        @Override
        public void onSuccess(String toast, int what, OrderListResult result) throws Exception {
            if (result.code == 0) {
                loadedPage = result.result.current_page;
                // Load-more is turned off on the last page, or when last_page is 0 or negative.
                // For example, current_page 2 with last_page 3 keeps it on, while 3 with 3 turns
                // it off.
                if (result.result.current_page == result.result.last_page || result.result.last_page <= 0) {
                    smartRefreshLayout.setEnableLoadMore(false);
                } else {
                    smartRefreshLayout.setEnableLoadMore(true);
                }
                // `what` is the pageMode given to execute: 0 replaces the adapter data and any
                // other value appends to it.
                if (what == 0) {
                    myOrderAdapter.setNewData(result.result.data);
                } else {
                    myOrderAdapter.addData(result.result.data);
                }
            }
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            // Both indicators are finished here whichever one started the request.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            if (myOrderAdapter.getData().size() == 0) {
                // When no orders are held, the data is cleared before the empty view is set so
                // that the adapter shows the "no order records" view.
                myOrderAdapter.setNewData(null);
                myOrderAdapter.setEmptyView(emptyView);
            }
        }
    });

    /**
     * Any OrderDataEvent reloads page 1 of the current tab without a dialog.
     */
    @Subscribe
    public void onDataRefreshEvent(OrderDataEvent event) {
        getData(false, 0);
    }

    /**
     * Dispatches item clicks by the action label passed as `id`. "取消订单", "删除订单" and "确认收货" cast
     * `data` to OrderItemData and send a request only after the user confirms. "立即支付" and "评价"
     * only show a toast, and "查看物流" does nothing.
     */
    private class MyOrderListen implements OnItemViewClickCallBack {

        @Override
        public void onItemViewClickCallBack(int position, String id, Object data) {
            switch (id) {
                case "查看物流":
                    break;
                case "取消订单":
                    affirmDialog = new AffirmDialog(context, "您确定取消订单吗？") {
                        @Override
                        public void onAffirm() {
                            // canclePost is a shared field, so each confirmation overwrites its
                            // order_attach_id before executing.
                            canclePost.order_attach_id = ((OrderItemData) data).order_attach_id;
                            canclePost.execute(true);
                        }

                        @Override
                        public void onCancle() {

                        }
                    };
                    affirmDialog.show();
                    break;
                case "立即支付":
                    ToastUtils.showShort("立即支付");
                    break;
                case "删除订单":
                    affirmDialog = new AffirmDialog(context, "您确定删除订单吗?") {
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
                case "评价":
                    ToastUtils.showShort("评价");
                    break;
                case "确认收货":
                    affirmDialog = new AffirmDialog(context, "您确定已经收到货了吗?") {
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

    /**
     * The three action requests share one pattern: the server message is toasted whatever the
     * code, and only code 0 reloads page 1 of the current tab with a dialog.
     */
    private OrderTakPost receiverPost = new OrderTakPost(new AsyCallBack<BaseDataResult>() {
        @Override
        public void onSuccess(String toast, int what, BaseDataResult result) throws Exception {
            ToastUtils.showShort(result.message);
            if (result.code == 0) {
                getData(true, 0);
            }
        }
    });

    private OrderCanclePost canclePost = new OrderCanclePost(new AsyCallBack<BaseDataResult>() {
        @Override
        public void onSuccess(String toast, int what, BaseDataResult result) throws Exception {
            ToastUtils.showShort(result.message);
            if (result.code == 0) {
                getData(true, 0);
            }
        }
    });

    private OrderDeletePost deletePost = new OrderDeletePost(new AsyCallBack<BaseDataResult>() {
        @Override
        public void onSuccess(String toast, int what, BaseDataResult result) throws Exception {
            ToastUtils.showShort(result.message);
            if (result.code == 0) {
                getData(true, 0);
            }
        }
    });

    /**
     * The tab index travels in the "tab" extra that init reads to choose the starting tab and
     * filter.
     */
    public static void luanchActivty(Context context, int tab) {
        Intent intent = new Intent(context, MyOrderTabActivity.class);
        intent.putExtra("tab", tab);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
