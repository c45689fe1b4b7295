/*
 * Supplies a fixed list of fragments and their titles to a ViewPager. The page count follows the
 * titles array.
 */
package com.valnonia.account.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private String[] titles = null;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm, String[] titles, ArrayList<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        try {
            // When fragments has fewer entries than titles, the exception is caught and that page
            // gets null.
            fragment = fragments.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position){
        // Wraps by modulo: with 3 titles, position 4 gets title 1.
        return titles[position % titles.length];
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
