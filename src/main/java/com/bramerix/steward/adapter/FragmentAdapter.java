/*
 * Pages a ViewPager over one fragment per business and gives each tab the name of the business at
 * the same position as its title.
 */
package com.bramerix.steward.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bramerix.steward.bean.businessWholeBean;

import java.util.List;

/**
 * The mall's pages, one per business, titled with its name.
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;
    /**
     * Must line up with mFragments index for index and hold at least as many entries, because
     * getPageTitle reads mTitles at any position below mFragments.size().
     */
    private final List<businessWholeBean> mTitles;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<businessWholeBean> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position).getName();
    }
}
