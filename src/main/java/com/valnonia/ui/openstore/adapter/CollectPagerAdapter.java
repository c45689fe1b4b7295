/*
 * A plain FragmentPagerAdapter over a caller-owned fragment list and title array. Both are held by
 * reference, not copied, so later changes to either show through on the next lookup.
 */
package com.valnonia.ui.openstore.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment, titled by the title at the same position.
 */
public class CollectPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;
    private List<? extends Fragment> fragments;

    public CollectPagerAdapter(FragmentManager fm, String[] titles, List<? extends Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list yields zero pages, so getItem and getPageTitle are never asked for
        // a position.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed by page position, so the array must be at least as long as the
        // fragment list or this throws ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
