/*
 * Lists mock tests with their title and a difficulty line. When type is 0 (set at construction),
 * the line also carries a completion mark.
 */
package com.lc.xdedu.adapter.basequick;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.xdedu.R;
import com.lc.xdedu.entity.MockTestItem;

import java.util.List;

public class MockTestAdapter extends BaseQuickAdapter<MockTestItem, BaseViewHolder> {
    private int type = 0;


    public MockTestAdapter(List<MockTestItem> beanList,int i) {
        super(R.layout.item_mock_test, beanList);
        this.type = i;
    }

    @Override
    protected void convert(BaseViewHolder helper, MockTestItem item) {

        helper.setText(R.id.comment_content,item.title);
        // With type 0, hard "3" and an empty fraction, the line reads 难度3，未完成. Any other type
        // shows only 难度3.
        helper.setText(R.id.know,type == 0?"难度"+item.hard+"，"+(TextUtils.isEmpty(item.fraction)?"未完成":"已完成"):"难度"+item.hard);

    }
}
