/*
 * Supplies a ViewPager with a list of fragments and a parallel array of tab titles, and remembers
 * which fragment the pager last made primary. The constructor or setNewData sets both collections,
 * and getItem, getCount and getPageTitle index them by the same position, so the titles array must
 * be at least as long as the fragment list. setPrimaryItem records the current page that
 * getCurrentFragment returns.
 */
package com.lc.xdedu.adapter;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class BaseFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;
    private String[] strings;
    private Context context;
    private Fragment fragment;

    public BaseFragmentAdapter(Context context, FragmentManager fm, List<Fragment> fragments, String[] strings) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page in the RESUMED state,
        // while off-screen pages stop at STARTED.
        super(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        mFragments = fragments;
        this.strings = strings;
        this.context=context;
    }

    public void setNewData(List<Fragment> fragments, String[] strings) {
        mFragments = fragments;
        this.strings = strings;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        Log.e("第几个","    "+position);

        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return strings[position];
    }
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // This stays null until the pager first sets a primary item, so getCurrentFragment can
        // return null before the first layout.
        fragment = (Fragment) object;
    }
    public Fragment getCurrentFragment() {
        return fragment;
    }
}
