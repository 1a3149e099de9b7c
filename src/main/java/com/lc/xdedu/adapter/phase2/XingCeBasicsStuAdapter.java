/*
 * Binds XingCeClassify entries to item_xingce_basics_stu rows through BaseQuickAdapter, which
 * calls convert for each shown row. Only the title is set, on the view with the given numeric id,
 * with "-" when it is null or empty.
 */
package com.lc.xdedu.adapter.phase2;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.xdedu.R;
import com.lc.xdedu.entity.phase2.XingCeClassify;

import java.util.List;

public class XingCeBasicsStuAdapter extends BaseQuickAdapter<XingCeClassify, BaseViewHolder> {
    public XingCeBasicsStuAdapter(List<XingCeClassify> data) {
        super(R.layout.item_xingce_basics_stu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, XingCeClassify item) {
        helper.setText(2131297335, TextUtils.isEmpty(item.title) ? "-" : item.title);

    }
}
