/*
 * Connects the six @BindView fields of OrderDetailsActivity to views found under a root view, and
 * sets them back to null on unbind. The one-argument constructor uses the window's decor view as
 * that root. findRequiredViewAsType is given each field's name for its error message when a view
 * is missing or has another type.
 */
package com.lc.xdedu.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.xdedu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    private OrderDetailsActivity target;

    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.order_details_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.order_details_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.logisticsTv = Utils.findRequiredViewAsType(source, R.id.item_order_logistics_tv, "field 'logisticsTv'", TextView.class);
        target.cancleTv = Utils.findRequiredViewAsType(source, R.id.item_order_cancle_tv, "field 'cancleTv'", TextView.class);
        target.payTv = Utils.findRequiredViewAsType(source, R.id.item_order_pay_tv, "field 'payTv'", TextView.class);
        target.orderBottomLayout = Utils.findRequiredViewAsType(source, R.id.order_bottom_layout, "field 'orderBottomLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OrderDetailsActivity target = this.target;
        // unbind can succeed only once: target is set to null on the next line, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.logisticsTv = null;
        target.cancleTv = null;
        target.payTv = null;
        target.orderBottomLayout = null;
    }
}
