/*
 * Serves a ViewPager's pages from a fixed list of fragments in list order, with the page count
 * equal to the list size.
 */
package com.bramerix.steward.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * The pages of a tab screen, one fragment each.
 */
public class FactortTabFragmentAdapter extends FragmentPagerAdapter {
    /**
     * A fragment's index in this list is its page position, so the tab order follows the order in
     * which the caller built the list.
     */
    private final ArrayList<SupportFragment> mFragments;

    public FactortTabFragmentAdapter(FragmentManager fm, ArrayList<SupportFragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
