/*
 * Renders one balance record per row: the sub-user nickname ("-" when empty), the description, the
 * time and a signed amount whose colour follows type.
 */
package com.lc.xdedu.adapter.basequick;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.xdedu.R;
import com.lc.xdedu.entity.BalanceDetailItem;

import java.util.List;

public class BalanceDetailAdapter extends BaseQuickAdapter<BalanceDetailItem, BaseViewHolder> {
    public BalanceDetailAdapter(List<BalanceDetailItem> data) {
        super(R.layout.item_balance_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceDetailItem item) {
        helper.setText(R.id.detail_txt,"下级用户昵称:"+(TextUtils.isEmpty(item.truename)?"-":item.truename));
        // The amount view is visible for every type.
        helper.setVisible(R.id.money_txt,true);
        helper.setText(R.id.title_txt, item.content);
        helper.setText(R.id.create_time_txt, item.create_time);
        // Type 1 gets a "+" sign and every other type gets "-"; for example, type 1 with jine
        // "12.5" shows "+¥12.5".
        helper.setText(R.id.money_txt, (item.type==1?"+":"-")+"\u00a5" + item.jine);
        // The colour uses the same test as the sign, so a "+" amount is red and a "-" amount is
        // black.
        helper.setTextColor(R.id.money_txt,mContext.getResources().getColor(item.type==1?R.color.red:R.color.black));
    }

}
