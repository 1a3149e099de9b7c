/*
 * Shows a title bar with a sliding tab strip over a ViewPager, with one TabCircleFragment page per
 * title in the tab_circle array. The strip is attached to the pager with setViewPager. Both tab
 * taps and page swipes call updateTabView to restyle the selected tab. The left and right icons
 * are routed to onViewClicked through the ButterKnife binding. Views are bound in onCreateView and
 * unbound in onDestroyView.
 */
package com.lc.xdedu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jaeger.library.StatusBarUtil;
import com.lc.xdedu.R;
import com.lc.xdedu.activity.NewMultiListActivity;
import com.lc.xdedu.adapter.BaseFragmentAdapter;
import com.lc.xdedu.utils.ConverUtils;
import com.lc.xdedu.utils.PropertyUtils;
import com.lc.xdedu.utils.TextUtil;
import com.zcx.helper.fragment.AppV4Fragment;

import java.util.ArrayList;
import java.util.List;

public class CircleSlideFragment extends AppV4Fragment{

    @BindView(R.id.hight_statusBarHeight)
    FrameLayout barHighLayout;

    @BindView(R.id.fragment_left_img)
    ImageView leftImg;

    @BindView(R.id.title_slidingTabLayout)
    SlidingTabLayout tabLayout;

    @BindView(R.id.circle_silding_viewpager)
    ViewPager viewpager;

    @BindView(R.id.hight_rightImg1)
    ImageView rightImg1;

    private Unbinder unbinder;
    /**
     * The page list outlives the view, because fields persist across onDestroyView. That is why it
     * is cleared before being refilled.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private BaseFragmentAdapter adapter;
    private String[] titles;
    /**
     * Never reassigned in this class, so the strip and pager always open on index 1, the second
     * title.
     */
    private int currentTab = 1;

    @Override
    protected int layoutId() {
        return R.layout.fragment_slide_circle_layout;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden){
            StatusBarUtil.setLightMode(getActivity());
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ConverUtils.setStatusBarHeight(barHighLayout, PropertyUtils.getNoticeHeight(getActivity()));
        rightImg1.setImageResource(R.mipmap.icon_my_setting);
        leftImg.setImageResource(R.mipmap.icon_my_setting);
        rightImg1.setVisibility(View.VISIBLE);

        tabLayout.setVisibility(View.VISIBLE);
        titles = getActivity().getResources().getStringArray(R.array.tab_circle);
        // Without this, a second run of onActivityCreated on a recreated view would append a
        // duplicate set of pages.
        fragments.clear();
        for (int i = 0; i < titles.length; i++) {
            // Each page is created with its own index, for example 0, 1 and 2 for three titles.
            fragments.add(TabCircleFragment.newInstance(i));
        }
        // A limit equal to the page count keeps every page alive when it scrolls off screen. For
        // example, three titles give a limit of 3.
        viewpager.setOffscreenPageLimit(titles.length);

        // The pages are registered with this fragment's child fragment manager.
        adapter = new BaseFragmentAdapter(getActivity(), getChildFragmentManager(), fragments, titles);
        viewpager.setAdapter(adapter);

        tabLayout.setViewPager(viewpager);
        // Selected after setViewPager so the strip already knows the pager's pages. The listener
        // is attached afterwards.
        tabLayout.setCurrentTab(currentTab);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                TextUtil.updateTabView(getActivity(), tabLayout, position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        //初始化一下
        TextUtil.updateTabView(getActivity(), tabLayout, currentTab);

        // Keeps the tab styling in step when the page changes by swiping as well as by tapping a
        // tab.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                TextUtil.updateTabView(getActivity(), tabLayout, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The binding class forwards clicks on both icons here. The left icon shows a toast and opens
     * NewMultiListActivity with a title string. The right icon only shows a toast.
     */
    @OnClick({R.id.fragment_left_img, R.id.hight_rightImg1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_left_img:
                ToastUtils.showShort("left");
                NewMultiListActivity.luanchActivty(getActivity(),"正品联盟");
                break;
            case R.id.hight_rightImg1:
                ToastUtils.showShort("right");

                break;
        }
    }

}
