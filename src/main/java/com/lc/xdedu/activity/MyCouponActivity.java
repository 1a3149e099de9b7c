/*
 * Shows the user's coupons in a ViewPager holding one MyCouponFragment per title in the my_coupon
 * string array, linked to a sliding tab strip. The starting tab comes from the intent's "tab"
 * extra, defaulting to 0.
 */
package com.lc.xdedu.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.lc.xdedu.R;
import com.lc.xdedu.adapter.BaseFragmentAdapter;
import com.lc.xdedu.base.BaseActivity;
import com.lc.xdedu.fragment.MyCouponFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCouponActivity extends BaseActivity {
    @BindView(R.id.my_coupon_tab)
    SlidingTabLayout abLayout;
    @BindView(R.id.my_coupon_viewpager)
    ViewPager viewpager;

    private String[] titles;
    private List<Fragment> fragments = new ArrayList<>();
    private BaseFragmentAdapter adapter;

    private int tab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_layout);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        setTitleName("我的优惠券");
        Intent intent = getIntent();
        tab = intent.getIntExtra("tab", 0);
        titles = context.getResources().getStringArray(R.array.my_coupon);
        for (int i = 0; i < titles.length; i++) {
            // Each fragment receives its index, which lines up with titles[i] on its tab.
            fragments.add(MyCouponFragment.newInstance(i));
        }
        // A limit equal to the page count keeps every fragment alive instead of recreating pages
        // while swiping.
        viewpager.setOffscreenPageLimit(titles.length);
        adapter = new BaseFragmentAdapter(this, getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(adapter);
        abLayout.setViewPager(viewpager);
        // Runs after setViewPager so that selecting the tab also moves the pager to that page.
        abLayout.setCurrentTab(tab);
    }
}
