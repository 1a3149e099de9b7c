/*
 * Shows one order's details: an address header, a goods list and a price footer, all inside one
 * RecyclerView adapter. The adapter is filled by a detail request sent once the layout is ready
 * and again on pull-to-refresh. That request's callback sets the status title through statusString
 * and the bottom action bar through setBottomShow. The bar's buttons open an AffirmDialog that
 * sends a cancel, confirm-receipt or delete request for the same order_attach_id. When any of
 * these three returns code 0, it posts an OrderDataEvent on the default EventBus and closes the
 * activity.
 */
package com.lc.xdedu.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.xdedu.R;
import com.lc.xdedu.adapter.basequick.MyOrderDetailsGoodItemAdapter;
import com.lc.xdedu.base.BaseActivity;
import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.conn.OrderCanclePost;
import com.lc.xdedu.conn.OrderDeletePost;
import com.lc.xdedu.conn.OrderDetailsPost;
import com.lc.xdedu.conn.OrderTakPost;
import com.lc.xdedu.dialog.AffirmDialog;
import com.lc.xdedu.eventbus.OrderDataEvent;
import com.lc.xdedu.httpresult.OrderDetailsResult;
import com.lc.xdedu.utils.MoneyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.Http;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/*
 * 订单详情
 * */
public class OrderDetailsActivity extends BaseActivity {

    //上部分header
    private View headerView;
    /**
     * These header views are not bound by ButterKnife; they are looked up inside headerView after
     * it is inflated in onAsyLayoutInit, so they are null before then.
     */
    private LinearLayout addressLayout;
    private ImageView arrowImg;
    private TextView usernameTv, phoneTv, addressTv;

    /**
     * Bottom action bar; setBottomShow hides it and its three buttons before revealing only those
     * that the order status calls for.
     */
    @BindView(R.id.order_bottom_layout)
    LinearLayout orderBottomLayout;

    @BindView(R.id.item_order_pay_tv)
    TextView payTv;

    /**
     * One button serves as cancel, confirm receipt or delete; setBottomShow replaces its text and
     * click listener for statuses 0, 2, 3 and 6.
     */
    @BindView(R.id.item_order_cancle_tv)
    TextView cancleTv;

    @BindView(R.id.item_order_logistics_tv)
    TextView logisticsTv;

    @BindView(R.id.order_details_recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.order_details_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    //商品详情Adapter
    private MyOrderDetailsGoodItemAdapter detailsAdapter;

    //下面分布
    private View footerView;
    /**
     * Footer fields filled by the detail callback; like the header views, they are found in
     * footerView rather than bound.
     */
    private TextView couponPriceTv, freightPriceTv, orderCountTv, totalPriceTv, orderNumberTv, createTimeTv, orderPayWayTv;

    /**
     * Holds the most recent confirmation dialog; each button click builds a new one.
     */
    private AffirmDialog affirmDialog;

    /**
     * Order key read from the "order_attach_id" intent extra; it is copied onto each request just
     * before execute.
     */
    private String order_attach_id;

    private int status;

    /**
     * Detail request; its callback writes into views that exist only after onAsyLayoutInit has
     * run, so it is executed only from there or later.
     */
    private OrderDetailsPost detailsPost = new OrderDetailsPost(new AsyCallBack<OrderDetailsResult>() {
        @Override
        public void onSuccess(String toast, int type, OrderDetailsResult result) throws Exception {
            // Only code 0 updates the screen; any other code leaves the previous content in place,
            // while onEnd still stops the refresh animation.
            if (result.code == 0) {
                //底部显示数据
                setBottomShow(result.result.status);
                //状态显示
                setRightName(statusString(result.result.status, result.result.distribution_type));
                //第一部分
                detailsAdapter.setNewData(result.result.order_goods_details);
                //顶部地址
                usernameTv.setText("收货人: " + result.result.consignee_name);
                phoneTv.setText(result.result.consignee_phone);
                // Address parts are joined in the order province, city, area, street, details,
                // with no separators between them.
                addressTv.setText("收货地址: " + result.result.address_province + result.result.address_city
                        + result.result.address_area + result.result.address_street + result.result.address_details);

                //底部设值
                freightPriceTv.setText(MoneyUtils.getYMoney(result.result.subtotal_freight_price));

                // The coupon amount is shown as a deduction, with a leading minus before the
                // formatted money.
                couponPriceTv.setText("-" + MoneyUtils.getYMoney(result.result.subtotal_coupon_price));

                // For example, number 3 gives "共3件商品 合计: ", and the amount follows in
                // totalPriceTv.
                orderCountTv.setText("共" + result.result.number + "件商品 合计: ");

                totalPriceTv.setText(MoneyUtils.getYMoney(result.result.subtotal_price));

                orderNumberTv.setText(result.result.order_attach_number);

                createTimeTv.setText(result.result.create_time);
                // Only pay_type 1 writes a label; any other value leaves orderPayWayTv showing
                // whatever text it already had.
                if (result.result.pay_type != 0) {
                    if (result.result.pay_type == 1) {
                        orderPayWayTv.setText("余额支付");
                    }
                }
            }
        }

        // Runs after each detail request: it ends both the refresh and load-more animations and
        // dismisses the loading dialog shown by execute(true).
        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            Http.getInstance().dismiss();
        }
    });

    /**
     * Confirm-receipt request. The server message is toasted whatever the code; on code 0 it
     * starts a silent reload, posts the event and finishes.
     */
    private OrderTakPost receiverPost = new OrderTakPost(new AsyCallBack<BaseDataResult>() {
        @Override
        public void onSuccess(String toast, int type, BaseDataResult result) throws Exception {
            ToastUtils.showShort(result.message);
            if (result.code == 0) {
                getDetailsData(false);
                EventBus.getDefault().post(new OrderDataEvent());
                finish();
            }
        }
    });

    /**
     * Cancel request; on code 0 it posts the event and finishes without reloading.
     */
    private OrderCanclePost canclePost = new OrderCanclePost(new AsyCallBack<BaseDataResult>() {
        @Override
        public void onSuccess(String toast, int type, BaseDataResult result) throws Exception {
            ToastUtils.showShort(result.message);
            if (result.code == 0) {
                EventBus.getDefault().post(new OrderDataEvent());
                finish();
            }
        }
    });
    /**
     * Delete request, handled the same way as cancel: toast, then event and finish on code 0.
     */
    private OrderDeletePost deletePost = new OrderDeletePost(new AsyCallBack<BaseDataResult>() {
        @Override
        public void onSuccess(String toast, int type, BaseDataResult result) throws Exception {
            ToastUtils.showShort(result.message);
            if (result.code == 0) {
                EventBus.getDefault().post(new OrderDataEvent());
                finish();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; views are bound and set up later, in onAsyLayoutInit.
        setContentViewAsy(R.layout.activity_order_details_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Binding comes first because the steps below use recyclerView and smartRefreshLayout.
        ButterKnife.bind(this);
        setTitleName(R.string.order_details);
        order_attach_id = getIntent().getStringExtra("order_attach_id");
        headerView = View.inflate(context, R.layout.header_address_layout, null);
        addressLayout = headerView.findViewById(R.id.header_address_address_layout);
        arrowImg = headerView.findViewById(R.id.header_address_arrow_img);
        usernameTv = headerView.findViewById(R.id.header_address_username_tv);
        phoneTv = headerView.findViewById(R.id.header_address_phone_tv);
        addressTv = headerView.findViewById(R.id.header_address_address_tv);
        // The arrow is hidden because the header here only displays the address.
        arrowImg.setVisibility(View.GONE);

        footerView = View.inflate(context, R.layout.footer_order_details_layout, null);
        couponPriceTv = footerView.findViewById(R.id.footer_order_coupon_price_tv);
        freightPriceTv = footerView.findViewById(R.id.footer_order_freight_price_tv);
        orderCountTv = footerView.findViewById(R.id.footer_order_count_tv);
        totalPriceTv = footerView.findViewById(R.id.footer_order_total_price_tv);
        orderNumberTv = footerView.findViewById(R.id.footer_order_ordernumber_tv);
        createTimeTv = footerView.findViewById(R.id.footer_order_createtime_tv);
        orderPayWayTv = footerView.findViewById(R.id.footer_order_payway_tv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        detailsAdapter = new MyOrderDetailsGoodItemAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(detailsAdapter);

        // Header and footer are attached to the adapter so that they scroll together with the
        // goods rows.
        detailsAdapter.setHeaderView(headerView);
        detailsAdapter.setFooterView(footerView);

        // Only the child view with this id responds, and it only shows a toast.
        detailsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_orderGoods_details_cancle_tv) {
                    ToastUtils.showShort("取消订单");
                }
            }
        });

        // Load-more is switched off, so this list can only be refreshed; a refresh refetches
        // without a dialog.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDetailsData(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });

        // The first load shows a loading dialog.
        getDetailsData(true);
    }

    /**
     * isDialog is passed straight to execute: true for the first load, false for pull-to-refresh
     * and the reload after receipt.
     */
    private void getDetailsData(boolean isDialog) {
        detailsPost.order_attach_id = order_attach_id;
        detailsPost.execute(isDialog);
    }

    //状态切换，状态 1 和 2 的文字还取决于配送方式
    public String statusString(String status,String type) {
        // Maps the status code to a title, for example "2" with type "3" gives "卖家已发货". An
        // unlisted status such as "5" gives an empty string, and a null status throws
        // NullPointerException.
        return (switch (status) {
            case "-1" -> "交易关闭";
            case "0" -> "等待买家付款";
            // type is read only for statuses 1 and 2. For example, type "2" gives "待自提", and an
            // unlisted type falls back to "交易成功".
            case "1" -> {
                yield switch (type) {
                    case "1" -> "待配送";
                    case "2" -> "待自提";
                    case "3" -> "待发货";
                    default -> "交易成功";
                };
            }
            case "2" -> {
                yield switch (type) {
                    case "1" -> "配送中";
                    case "2" -> "待自提";
                    case "3" -> "卖家已发货";
                    default -> "交易成功";
                };
            }
            case "3" -> "交易成功";
            // These codes show the same closed title as -1.
            case "4", "6", "7", "8" -> "交易关闭";
            default -> "";
        });

    }

    /**
     * Everything is hidden first, so buttons left over from an earlier status do not stay visible
     * after a refresh; a status without a case, such as 1 or -1, leaves the whole bar hidden.
     */
    public void setBottomShow(String status) {
        logisticsTv.setVisibility(View.GONE);
        cancleTv.setVisibility(View.GONE);
        payTv.setVisibility(View.GONE);
        orderBottomLayout.setVisibility(View.GONE);
        switch (status) {
            // Unpaid order: cancel and pay are shown, but only the cancel button gets a click
            // listener here.
            case "0":
                orderBottomLayout.setVisibility(View.VISIBLE);
                cancleTv.setText(R.string.order_cancle);
                payTv.setVisibility(View.VISIBLE);
                cancleTv.setVisibility(View.VISIBLE);
                cancleTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        affirmDialog = new AffirmDialog(context, "您确定取消订单吗？") {
                            @Override
                            public void onAffirm() {

                                canclePost.order_attach_id = order_attach_id;
                                canclePost.execute(true);

                            }

                            @Override
                            public void onCancle() {

                            }
                        };
                        affirmDialog.show();
                    }
                });
                break;
            // Shipped order: the shared button becomes confirm receipt, and the logistics button
            // is shown.
            case "2":
                orderBottomLayout.setVisibility(View.VISIBLE);
                cancleTv.setText(R.string.order_take);
                logisticsTv.setVisibility(View.VISIBLE);
                cancleTv.setVisibility(View.VISIBLE);
                cancleTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String s = cancleTv.getText().toString();
                        affirmDialog = new AffirmDialog(context, "您确定已经收到货了吗?") {
                            @Override
                            public void onAffirm() {
                                receiverPost.order_attach_id = order_attach_id;
                                receiverPost.execute(true);
                            }

                            @Override
                            public void onCancle() {
                            }
                        };
                        affirmDialog.show();

                    }
                });
                break;
            // Finished or closed orders (3 and 6) only offer delete.
            case "3", "6":
                orderBottomLayout.setVisibility(View.VISIBLE);
                cancleTv.setText(R.string.order_delete);
                cancleTv.setVisibility(View.VISIBLE);
                Log.e("显示-", "删除订单");
                cancleTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        affirmDialog = new AffirmDialog(context, "您确定删除订单吗？") {
                            @Override
                            public void onAffirm() {
                                deletePost.order_attach_id = order_attach_id;
                                deletePost.execute(true);
                            }

                            @Override
                            public void onCancle() {

                            }
                        };
                        affirmDialog.show();
                    }
                });
                break;
        }
    }
}
