/*
 * Shows course details as three swipeable tabs: an introduction, a timetable and a teacher list.
 * The course id from the launch intent goes to each fragment's factory, and a BaseFragmentAdapter
 * joins the fragments to the tab titles for the SlidingTabLayout.
 */
package com.lc.xdedu.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lc.xdedu.R;
import com.lc.xdedu.adapter.BaseFragmentAdapter;
import com.lc.xdedu.base.BaseActivity;
import com.lc.xdedu.fragment.CourseIntroduceFragment;
import com.lc.xdedu.fragment.TeacherIntroduceFragment;
import com.lc.xdedu.fragment.TimetableFragment;

import java.util.ArrayList;

/**
 * 课程详情
 */

public class CourseDetailsActivity extends BaseActivity {
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detailse);
        setTitleName(getString(R.string.course_details));

        // Read before initViews, since every fragment is built with this id.
        id = getIntent().getStringExtra("id");

        initViews();
    }

    private String[] titles;

    private void initViews() {
        ViewPager viewPage = findViewById(R.id.viewPage);
        SlidingTabLayout slidingTab = findViewById(R.id.slidingTab);

        // Titles match by index with the fragment list, so the string array must list its tabs in
        // this same order.
        titles = getResources().getStringArray(R.array.course_tab);
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(CourseIntroduceFragment.newInstance(id));
        fragmentList.add(TimetableFragment.newInstance(id));
        fragmentList.add(TeacherIntroduceFragment.newInstance(id));

        BaseFragmentAdapter pagerAdapter = new BaseFragmentAdapter(this, getSupportFragmentManager(), fragmentList, titles);

        // With three fragments this is 2, so every page stays alive while the user switches tabs.
        viewPage.setOffscreenPageLimit(fragmentList.size() - 1);
        viewPage.setAdapter(pagerAdapter);
        // The tab layout is attached after the adapter is set so it can read the pages and their
        // titles.
        slidingTab.setViewPager(viewPage);
    }
}
