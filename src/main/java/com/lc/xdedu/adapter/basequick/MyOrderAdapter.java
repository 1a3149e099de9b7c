/*
 * Renders orders, each row holding a nested goods list, a creation-time line, a subtotal, a status
 * label and a bottom action bar whose buttons depend on the status. convert drives each row: it
 * binds a fresh goods adapter, stores the row's status and action views in fields, then calls
 * statusString and setBottomShow, which read those fields. Button taps go back through the
 * OnItemViewClickCallBack passed to the constructor, tagged with an action label and the order
 * item, while a tap inside the goods list opens OrderDetailsActivity.
 */
package com.lc.xdedu.adapter.basequick;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.xdedu.R;
import com.lc.xdedu.activity.OrderDetailsActivity;
import com.lc.xdedu.entity.OrderItemData;
import com.lc.xdedu.interfaces.OnItemViewClickCallBack;
import com.lc.xdedu.utils.MoneyUtils;

import java.util.ArrayList;
import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<OrderItemData, BaseViewHolder> {
    private Context context;
    /**
     * These views belong to the row currently being bound; convert reassigns them on every call
     * and setBottomShow reads them, so setBottomShow must only run after convert has assigned
     * them.
     */
    private LinearLayout bottomLayout;
    private TextView logisticsTv,cancleTv,payTv,statusTv;//查看物流  取消 确认
    /**
     * Receives the logistics and action-bar taps as a position, an action label string and the
     * order item; the host decides what each label means.
     */
    private OnItemViewClickCallBack clickCallBack;

    public MyOrderAdapter(Context context, List<OrderItemData> list, OnItemViewClickCallBack clickCallBack) {
        super(R.layout.item_order_list_view, list);
        this.context = context;
        this.clickCallBack = clickCallBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderItemData item) {
        // A new LinearLayoutManager and goods adapter are created on every bind, so a recycled row
        // never keeps the previous order's nested goods state.
        RecyclerView recyclerView = helper.getView(R.id.item_order_goods_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        MyOrderGoodItemAdapter adapter = new MyOrderGoodItemAdapter(context, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.setNewData(item.order_goods_list);

        helper.setText(R.id.item_order_number_tv,"下单时间:" + item.create_time);
        //合计

        helper.setText(R.id.item_order_total_price_tv, MoneyUtils.getYMoney(item.subtotal_price));


        statusTv = helper.getView(R.id.item_order_satus_tv);
        bottomLayout = helper.getView(R.id.order_bottom_layout);
        logisticsTv = helper.getView(R.id.item_order_logistics_tv);//查看物流
        cancleTv = helper.getView(R.id.item_order_cancle_tv);//取消订单
        payTv = helper.getView(R.id.item_order_pay_tv);//立即支付

        statusTv.setText(statusString(item.status,item.distribution_type));
        setBottomShow(item.status,item);

        Log.e("显示order_status-",item.status+"=====");


        /**
         * 查看物流
         */
        logisticsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This listener is attached for every row, but setBottomShow leaves the logistics
                // button visible only for statuses 2 and 3.
                clickCallBack.onItemViewClickCallBack(helper.getPosition(),"查看物流",item);
            }
        });

        // Child clicks come from the layout registered with addOnClickListener in
        // MyOrderGoodItemAdapter; a tap on any goods line opens the details of the whole order by
        // order_attach_id, whatever goods position was tapped.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                context.startActivity(new Intent(context,OrderDetailsActivity.class)
                        .putExtra("order_attach_id",item.order_attach_id));
            }
        });

    }

    /**
     * 订单状态
     *
     * @param status
     * @param distribution_type
     * @return
     */
    public String statusString(String status,String distribution_type) {
        // Maps status, and for statuses 1 and 2 also distribution_type, to a label. Every inner
        // branch returns, so case 1 never falls into case 2. Example: status 1 with
        // distribution_type 2 gives 待自提; status 2 with 3 gives 卖家已发货. An unlisted status such as 5
        // yields an empty string. A null status, or a null distribution_type for statuses 1 and 2,
        // throws NullPointerException from the String switch.
        switch (status) {
            case "-1"://订单关闭
                return "交易关闭";
            case "0":
                return "等待买家付款";
            case "1"://成功付款
                switch (distribution_type) {
                    case "1":
                        return "待配送";
                    case "2":
                        return "待自提";
                    case "3":
                        return "待发货";
                    default:
                        return "交易成功";
                }
            case "2":
                switch (distribution_type) {
                    case "1":
                        return "配送中";
                    case "2":
                        return "待自提";
                    case "3":
                        return "卖家已发货";
                    default:
                        return "交易成功";
                }
            case "3":
                return "交易成功";
            case "4":
            case "6":
            case "7":
            case "8":
                return "交易关闭";
        }
        return "";
    }

    /**
     * 底部显示
     */
    public void setBottomShow(String status,OrderItemData item){
        // Every control is hidden first because row views are recycled; without this reset a row
        // would keep the buttons of the order previously bound to that view. Status 5 and any
        // unlisted status therefore end with the whole bar hidden.
        logisticsTv.setVisibility(View.GONE);
        cancleTv.setVisibility(View.GONE);
        payTv.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        switch (status){
            // Awaiting payment: cancel and pay are shown, and they report 取消订单 and 立即支付 with the
            // item.
            case "0"://待付款订单
                bottomLayout.setVisibility(View.VISIBLE);
                cancleTv.setText(R.string.order_cancle);
                payTv.setText("立即支付");
                payTv.setVisibility(View.VISIBLE);
                cancleTv.setVisibility(View.VISIBLE);
                cancleTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickCallBack.onItemViewClickCallBack(0,"取消订单",item);
                    }
                });
                payTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickCallBack.onItemViewClickCallBack(0,"立即支付",item);
                    }
                });
                break;
            // Status 2 reuses the pay button to report 确认收货 and also shows the logistics button.
            case "2":
                bottomLayout.setVisibility(View.VISIBLE);
                payTv.setText(R.string.order_take);
                logisticsTv.setVisibility(View.VISIBLE);
                payTv.setVisibility(View.VISIBLE);
                //确认收货
                payTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String status = cancleTv.getText().toString();
                        clickCallBack.onItemViewClickCallBack(0,"确认收货",item);

                    }
                });
                break;
            // Status 3 turns pay into the review button reporting 评价, and also shows cancel and
            // logistics.
            case "3"://待评价

                bottomLayout.setVisibility(View.VISIBLE);
                payTv.setText(R.string.order_evaluate);
                cancleTv.setText(R.string.order_cancle);
                logisticsTv.setVisibility(View.VISIBLE);//查看物流
                payTv.setVisibility(View.VISIBLE);
                cancleTv.setVisibility(View.VISIBLE);

                payTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String status = cancleTv.getText().toString();
                        clickCallBack.onItemViewClickCallBack(0,"评价",item);
                    }
                });

                cancleTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickCallBack.onItemViewClickCallBack(0,"取消订单",item);
                    }
                });
                break;

            // Closed statuses 4, 6, 7 and 8 show only the cancel view, relabelled as delete, which
            // reports 删除订单.
            case "4":
            case "6":
            case "7":
            case "8":
                bottomLayout.setVisibility(View.VISIBLE);
                //删除
                cancleTv.setText(R.string.order_delete);
                cancleTv.setVisibility(View.VISIBLE);

                Log.e("显示-","删除订单");
                cancleTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickCallBack.onItemViewClickCallBack(0,"删除订单",item);
                    }
                });
                break;
            case "5"://退货订单
                break;
        }

    }


}
