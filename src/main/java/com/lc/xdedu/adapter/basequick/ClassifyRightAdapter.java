/*
 * Declares the adapter for the right column of a category picker over ClassifyRightItem rows
 * inflated from item_classify_right_view. convert binds no data, so each row shows only what its
 * layout defines.
 */
package com.lc.xdedu.adapter.basequick;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.xdedu.R;
import com.lc.xdedu.entity.ClassifyRightItem;

import java.util.List;

public class ClassifyRightAdapter extends BaseQuickAdapter<ClassifyRightItem, BaseViewHolder> {

    private Context context;

    public ClassifyRightAdapter(Context context, List<ClassifyRightItem> data) {
        super(R.layout.item_classify_right_view, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyRightItem item) {

    }
}
