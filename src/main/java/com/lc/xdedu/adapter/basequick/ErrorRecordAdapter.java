/*
 * Lists wrong-answer records as a title ("-" when empty) and a wrong/total count, for example
 * wrongnum 3 and totalnum 20 giving "3/20". Taps on myCourse_rate_txt go to the child-click
 * listener.
 */
package com.lc.xdedu.adapter.basequick;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.xdedu.R;
import com.lc.xdedu.entity.ErrorRecordItem;

import java.util.List;

public class ErrorRecordAdapter extends BaseQuickAdapter<ErrorRecordItem, BaseViewHolder> {
    public ErrorRecordAdapter( List<ErrorRecordItem> data) {
        super(R.layout.item_error_record, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ErrorRecordItem item) {
        helper.setText(R.id.title_txt,TextUtils.isEmpty(item.title)?"-":item.title);
        helper.setText(R.id.detail_txt,item.wrongnum+"/"+item.totalnum);
        helper.addOnClickListener(R.id.myCourse_rate_txt);
    }
}
