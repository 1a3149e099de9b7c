/*
 * Lists past search terms, writing each string unchanged into the row's text view; the context
 * kept by the constructor is not read while a row is bound.
 */
package com.lc.xdedu.adapter.basequick;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.xdedu.R;

import java.util.List;

/**
 * 历史搜索
 */
public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public SearchHistoryAdapter(Context context, List<String> data) {
        super(R.layout.item_search_history_view, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_history_search_tv, item);
    }
}
