/*
 * Lists purchase records with their description, time and price, and opens CoursePackageNewAct
 * when a row is tapped, passing ids chosen by the record's classid.
 */
package com.lc.xdedu.adapter.basequick;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.xdedu.R;
import com.lc.xdedu.activity.CoursePackageNewAct;
import com.lc.xdedu.entity.BuyDetailItem;

import java.util.List;

public class BuyDetailAdapter extends BaseQuickAdapter<BuyDetailItem, BaseViewHolder> {
    public BuyDetailAdapter(List<BuyDetailItem> data) {
        super(R.layout.item_buy_record, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, BuyDetailItem item) {

        helper.setText(R.id.title_txt, item.content);
        helper.setText(R.id.create_time_txt, item.create_time);
        helper.setText(R.id.money_txt, "\u00a5" + item.jine);
        // Each bind sets a fresh listener, so a recycled row opens the record it currently shows.
        helper.getView(R.id.item_new_goods_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For classid "1" or "2", the classid itself goes into both the id and classid
                // extras. Any other classid sends the record's own id; for example, classid "3"
                // with id "88" gives id=88 and classid=3. classid must not be null.
                if(item.classid.equals("1")||item.classid.equals("2")){
                    mContext.startActivity(new Intent(mContext, CoursePackageNewAct.class).putExtra("id",item.classid).putExtra("classid",item.classid));
                } else {
                    mContext.startActivity(new Intent(mContext, CoursePackageNewAct.class).putExtra("classid", item.classid).putExtra("id", item.id));
                }
            }
        });
    }

}
