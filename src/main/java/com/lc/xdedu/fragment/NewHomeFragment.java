/*
 * Home screen with a region label and a tab strip of course categories, where each tab pages to
 * its own child fragment. Startup runs a fixed chain: onActivityCreated fetches the region list,
 * the end of that type 0 request fetches the category list, and the category success builds the
 * tabs. The arrays titles, ids and relations run in parallel by tab position. The tab listener and
 * the page listener both read them to store the selected class id and relation flag in
 * preferences. A region pick is saved to preferences and announced with a CityChangeEvent.
 */
package com.lc.xdedu.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jaeger.library.StatusBarUtil;
import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.R;
import com.lc.xdedu.adapter.BaseFragmentAdapter;
import com.lc.xdedu.conn.CurriculumTypePost;
import com.lc.xdedu.conn.IndexConversionPost;
import com.lc.xdedu.conn.IndexProvPost;
import com.lc.xdedu.entity.SelectCityItem;
import com.lc.xdedu.entity.picker.PickerType;
import com.lc.xdedu.eventbus.CityChangeEvent;
import com.lc.xdedu.httpresult.CurriculumTypeResult;
import com.lc.xdedu.httpresult.IndexConversionResult;
import com.lc.xdedu.httpresult.IndexProResult;
import com.lc.xdedu.interfaces.OnItemViewClickCallBack;
import com.lc.xdedu.utils.ConverUtils;
import com.lc.xdedu.utils.PickerViewTool;
import com.lc.xdedu.utils.PropertyUtils;
import com.lc.xdedu.utils.TextUtil;
import com.lc.xdedu.utils.Utils;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewHomeFragment extends AppV4Fragment {
    /**
     * Released in onDestroyView, so the bound view fields are only valid between onCreateView and
     * that call.
     */
    private Unbinder unbinder;

    @BindView(R.id.home_bar_high_layout)
    FrameLayout barHighLayout;
    @BindView(R.id.header_location_city_tv)
    TextView header_location_city_tv;
    @BindView(R.id.title_slidingTabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.circle_silding_viewpager)
    ViewPager viewpager;

    private BaseFragmentAdapter adapter;
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Filled together by the category callback, so index j in each array describes the same tab.
     * They stay null until that callback succeeds.
     */
    private String[] titles;
    private String[] ids;
    private String[] relations;

    /**
     * Nothing here changes it, so the first built tab is the one selected at start.
     */
    private int currentTab = 0;


    /**
     * Region list from the last successful region request. It is empty until then, and onClick
     * uses that to decide whether to fetch before opening the picker.
     */
    private List<SelectCityItem> mSelectCityItem = new ArrayList<>();

    /**
     * Category callback. On code 200 it turns the list into the three arrays, makes the first
     * entry the current class, and builds one child fragment per entry.
     */
    private CurriculumTypePost mCurriculumTypePost = new CurriculumTypePost(new AsyCallBack<CurriculumTypeResult>() {
        @Override
        public void onSuccess(String toast, int type, CurriculumTypeResult result) throws Exception {
            super.onSuccess(toast, type, result);
            if (result.code == 200) {
                tabLayout.setVisibility(View.VISIBLE);
                titles = new String[result.data.size()];
                ids = new String[result.data.size()];
                relations = new String[result.data.size()];
                for (int j = 0; j < result.data.size(); j++) {
                    titles[j] = result.data.get(j).title;
                    ids[j] = result.data.get(j).id;
                    relations[j] = result.data.get(j).relation;
                }
                // The first category becomes the stored class id, so child pages have a value
                // before any tab is touched.
                if (ids.length > 0) {
                    BaseApplication.basePreferences.saveClassId(ids[0]);
                }
                // Relation "1" stores the flag as true. Relation "2" hides the region label, and
                // any other value shows it.
                if (relations.length > 0) {
                    BaseApplication.basePreferences.setRelation(relations[0].equals("1"));
                    header_location_city_tv.setVisibility(relations[0].equals("2") ? View.GONE : View.VISIBLE);
                }
                for (int j = 0; j < result.data.size(); j++) {
                    fragments.add(TabHomeChildFragment.newInstance(j, ids[j], relations[j].equals("1")));
                }
                // Keeps at most four neighbouring pages alive: 3 categories give 2 and 7 give 4.
                viewpager.setOffscreenPageLimit((result.data.size() - 1) <= 4 ? (result.data.size() - 1) : 4);
                adapter = new BaseFragmentAdapter(getActivity(), getActivity().getSupportFragmentManager(), fragments, titles);
                viewpager.setAdapter(adapter);
                tabLayout.setViewPager(viewpager);
                // Selecting and restyling come after setViewPager, because the tab strip only has
                // tabs once it is bound to the pager.
                tabLayout.setCurrentTab(currentTab);
                TextUtil.updateTabView(getActivity(), tabLayout, currentTab);


            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            super.onEnd(toast, type);


        }
    });


    /**
     * Region callback. Type 0 is the startup request and type 1 is the request made from a label
     * tap.
     */
    private IndexProvPost mIndexProvPost = new IndexProvPost(new AsyCallBack<IndexProResult>() {
        @Override
        public void onSuccess(String toast, int type, IndexProResult result) throws Exception {
            super.onSuccess(toast, type, result);
            if (result.code == 200) {
                mSelectCityItem = result.data;
                // Name and id are each seeded from the first entry only when nothing is stored for
                // them, so an earlier choice survives.
                if (TextUtils.isEmpty(BaseApplication.basePreferences.readCity())) {
                    header_location_city_tv.setText(mSelectCityItem.get(0).name);
                    BaseApplication.basePreferences.saveCity(mSelectCityItem.get(0).name);
                }
                if (TextUtils.isEmpty(BaseApplication.basePreferences.readCityId())) {
                    BaseApplication.basePreferences.saveCityId(mSelectCityItem.get(0).id);
                }
                // Only the tap-triggered request opens the picker, once the list has arrived.
                if (type == 1) {
                    // 城市选择器
                    showCityPickerView();
                }
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            super.onEnd(toast, type);
            // This runs in onEnd, so the category request follows the startup region request
            // whether it succeeded or not. A type 1 request does not reload categories.
            if (type == 0)
                mCurriculumTypePost.execute();
        }
    });

    /**
     * Shows the cached region list. A pick updates the label, stores both name and id, then posts
     * CityChangeEvent so subscribers can reload for the new region.
     */
    private void showCityPickerView() {
        PickerViewTool.showCityPickerView(getActivity(), mSelectCityItem, PickerType.SELECT_CITY, (OnItemViewClickCallBack<SelectCityItem>) (itemPosition, itemValue, t) -> {
            if (!Utils.notFastClick()) return;
            header_location_city_tv.setText(t.name);
            BaseApplication.basePreferences.saveCity(t.name);
            BaseApplication.basePreferences.saveCityId(t.id);
            EventBus.getDefault().post(new CityChangeEvent());
        });
    }


    @Override
    protected int layoutId() {
        return R.layout.fragment_new_home_layout;
    }

    @OnClick({R.id.search_button, R.id.header_location_city_tv})
    public void onClick(View v) {
        if (!Utils.notFastClick()) return;
        switch (v.getId()) {

            // With no region list yet, the list is fetched with type 1 and the picker opens from
            // its success callback. Otherwise the cached list is shown directly.
            case R.id.header_location_city_tv:
                // 选择城市
                if (mSelectCityItem.size() == 0) {
                    mIndexProvPost.execute(1);
                } else
                    showCityPickerView();

                break;
        }
    }

    /**
     * Restores light status bar mode each time the fragment is shown again after being hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            StatusBarUtil.setLightMode(getActivity());
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ConverUtils.setStatusBarHeight(barHighLayout, PropertyUtils.getNoticeHeight(getActivity()));
        // Shows the saved region name, or a placeholder prompt when none is stored.
        header_location_city_tv.setText(TextUtils.isEmpty(BaseApplication.basePreferences.readCity()) ? "请选择" : BaseApplication.basePreferences.readCity());
        // Tab taps and page swipes run the same steps, so the stored class id and relation flag
        // follow the visible page whichever way it changes. Both listeners read the arrays, which
        // are filled only after the category request succeeds.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                TextUtil.updateTabView(getActivity(), tabLayout, position);
                header_location_city_tv.setVisibility(relations[position].equals("2") ? View.GONE : View.VISIBLE);
                BaseApplication.basePreferences.saveClassId(ids[position]);
                BaseApplication.basePreferences.setRelation(relations[position].equals("1"));
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        //滑动侦听
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                TextUtil.updateTabView(getActivity(), tabLayout, position);
                header_location_city_tv.setVisibility(relations[position].equals("2") ? View.GONE : View.VISIBLE);
                BaseApplication.basePreferences.saveClassId(ids[position]);
                BaseApplication.basePreferences.setRelation(relations[position].equals("1"));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Starts the startup chain; categories load only after this request ends.
        mIndexProvPost.execute(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the view. Binding it here fills the @BindView fields that every
        // callback uses.
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, so callbacks that arrive later see null views.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Sets the region label and stored name from this request's prov field and the stored id from
     * the response. Its onEnd restarts the region-then-category chain with type 0 whatever the
     * outcome.
     */
    private IndexConversionPost mIndexConversionPost = new IndexConversionPost(new AsyCallBack<IndexConversionResult>() {
        @Override
        public void onSuccess(String toast, int type, IndexConversionResult result) throws Exception {
            super.onSuccess(toast, type, result);
            if (result.code == 200) {

                header_location_city_tv.setText(mIndexConversionPost.prov);
                BaseApplication.basePreferences.saveCity(mIndexConversionPost.prov);
                BaseApplication.basePreferences.saveCityId(result.data.id);
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            super.onEnd(toast, type);
            mIndexProvPost.execute(0);
        }
    });

    private void setCity() {
    }
}
