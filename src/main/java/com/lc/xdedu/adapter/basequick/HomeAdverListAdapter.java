/*
 * Pages adverts. Each item is itself a list of AdvItemData, and binding it builds a two-column
 * grid inside the page's RecyclerViewAtViewPager2. The grid uses a fresh HomeAdverItemAdapter
 * holding that list.
 */
package com.lc.xdedu.adapter.basequick;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.xdedu.R;
import com.lc.xdedu.entity.AdvItemData;
import com.lc.xdedu.view.RecyclerViewAtViewPager2;

import java.util.ArrayList;
import java.util.List;

public class HomeAdverListAdapter extends BaseQuickAdapter<List<AdvItemData>, BaseViewHolder> {
    private Context context;
    public HomeAdverListAdapter(Context context, List<List<AdvItemData>> beanList) {
        super(R.layout.item_home_adv_view, beanList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, List<AdvItemData> item) {
        RecyclerViewAtViewPager2 rvGoods = (RecyclerViewAtViewPager2) helper.getView(R.id.item_adv_grid_recyclerView);
        // A new layout manager and inner adapter are made on every bind, so a recycled page never
        // keeps the previous page's cells.
        rvGoods.setLayoutManager(new GridLayoutManager(context, 2));
        HomeAdverItemAdapter goodsItemAdapter = new HomeAdverItemAdapter(context,new ArrayList<>());
        goodsItemAdapter.setNewData(item);
        rvGoods.setAdapter(goodsItemAdapter);
        // Nested scrolling is switched off so the inner grid takes no part in scrolling with its
        // scrolling parent.
        rvGoods.setNestedScrollingEnabled(false);
    }
}
