/*
 * Shows the user's orders as swipeable pages under a sliding tab bar, with one MyOrderFragment per
 * entry of the order-title string array and the page index passed to newInstance. init builds the
 * fragments and adapter, links the tabs to the pager and selects the tab index given in the
 * starting intent's tab extra, which defaults to 0. luanchActivty is the way in that puts that
 * extra.
 */
package com.lc.xdedu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lc.xdedu.R;
import com.lc.xdedu.adapter.BaseFragmentAdapter;
import com.lc.xdedu.base.BaseActivity;
import com.lc.xdedu.fragment.MyOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.my_order_tab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.my_order_viewpager)
    ViewPager viewpager;
    private int tab;
    private String[] titles;
    private List<Fragment> fragments = new ArrayList<>();
    private BaseFragmentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_layout);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        setTitleName("我的订单");
        tab=getIntent().getIntExtra("tab",0);
        titles = context.getResources().getStringArray(R.array.my_order_titles);

        // Cleared first so a repeated call does not add duplicate pages.
        fragments.clear();
        for (int i = 0; i < titles.length; i++) {
            fragments.add(MyOrderFragment.newInstance(i));

        }
        // A limit equal to the page count keeps every order page alive once created, so switching
        // tabs does not rebuild them.
        viewpager.setOffscreenPageLimit(titles.length);

        adapter = new BaseFragmentAdapter(this,getSupportFragmentManager(), fragments,titles);

        viewpager.setAdapter(adapter);
        tabLayout.setViewPager(viewpager);
        // Called after setViewPager, so selecting the tab also moves the pager to that page.
        tabLayout.setCurrentTab(tab);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    public static void luanchActivty(Context context,int tab) {
        context.startActivity(new Intent(context, MyOrderActivity.class).putExtra("tab",tab));
    }
}
