/*
 * Pages the home navigation icons. Each page item is a list of NavIconItem, and binding it lays
 * that list out in a five-column grid inside the page's RecyclerViewAtViewPager2. The grid uses a
 * fresh NavItemAdapter.
 */
package com.lc.xdedu.adapter.basequick;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.xdedu.R;
import com.lc.xdedu.entity.NavIconItem;
import com.lc.xdedu.view.RecyclerViewAtViewPager2;

import java.util.ArrayList;
import java.util.List;

public class HomeNavViewpagerAdapter extends BaseQuickAdapter<List<NavIconItem>, BaseViewHolder> {
    private Context context;
    public HomeNavViewpagerAdapter(Context context, List<List<NavIconItem>> beanList) {
        super(R.layout.item_home_nav_view, beanList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, List<NavIconItem> item) {
        RecyclerViewAtViewPager2 rvGoods = (RecyclerViewAtViewPager2) helper.getView(R.id.item_nav_recyclerView);
        // With five columns, a page of ten icons fills two rows, and a page of seven leaves three
        // empty slots in the second row.
        rvGoods.setLayoutManager(new GridLayoutManager(context, 5));
        NavItemAdapter goodsItemAdapter = new NavItemAdapter(context,new ArrayList<>());
        goodsItemAdapter.setNewData(item);
        rvGoods.setAdapter(goodsItemAdapter);
    }
}
