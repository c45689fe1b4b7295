/*
 * Pager adapter that returns fragments by position from a list and tab titles from a matching
 * list, with the page count taken from the fragments list.
 */
package com.valnonia.store.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.Arrays;
import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titls;

    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titls) {
        super(fm);
        this.fragments = fragments;
        this.titls = titls;
    }

    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments, String[] titls) {
        super(fm);
        this.fragments = fragments;
        // Arrays.asList gives a fixed-size list backed by the given array.
        this.titls = Arrays.asList(titls);
    }

    @Override
    public Fragment getItem(int arg0) {
        return fragments != null ? fragments.get(arg0) : null;
    }

    @Override
    public int getCount() {
        // A null fragments list gives zero pages, so getItem and getPageTitle are never asked for.
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Needs a title for every fragment position; a shorter titles list throws
        // IndexOutOfBoundsException.
        return titls.get(position);
    }

}
