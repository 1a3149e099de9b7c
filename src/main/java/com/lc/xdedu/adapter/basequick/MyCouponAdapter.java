/*
 * Shows coupons with amount, spending threshold, title, validity range and a status label. The
 * status is fixed when the adapter is built, so every row in one adapter shows the same label.
 * Taps on that label reach the adapter's child-click listener.
 */
package com.lc.xdedu.adapter.basequick;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.xdedu.R;
import com.lc.xdedu.entity.CouponItemData;
import com.lc.xdedu.utils.MoneyUtils;

import java.util.List;

public class MyCouponAdapter extends BaseQuickAdapter<CouponItemData, BaseViewHolder> {
    private Context context;
    private int status;

    public MyCouponAdapter(Context context, List<CouponItemData> beanList, int status) {
        super(R.layout.item_coupon_list_view, beanList);
        this.context = context;
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponItemData item) {

        helper.setText(R.id.item_coupon_price_tv, MoneyUtils.setSymbol(MoneyUtils.getYMoney(item.actual_price),0.5f));
        // A threshold of 100 reads 满100元可用.
        helper.setText(R.id.item_coupon_full_price_tv, "满"+item.full_subtraction_price+"元"+"可用");
        helper.setText(R.id.item_coupon_title_tv, item.title);
        // Each date goes through MoneyUtils.ChangeLineToPoint with "-" and ".", and the two
        // results are joined by a dash.
        helper.setText(R.id.item_coupon_time_tv, MoneyUtils.ChangeLineToPoint(item.start_time,"-",".") +
                "-"+MoneyUtils.ChangeLineToPoint(item.end_time,"-","."));
        helper.setText(R.id.item_coupon_status_tv, statusString(status));
        helper.addOnClickListener(R.id.item_coupon_status_tv);

    }



    /**
     * Status 0, 1 and 2 map to 立即使用, 已使用 and 已失效; any other value gives an empty label.
     */
    public String statusString(int status){
        String result = "";
        switch (status){
            case 0:
                result = "立即使用";
                break;
            case 1:
                result = "已使用";
                break;
            case 2:
                result = "已失效";
                break;
        }
        return result;
    }
}
