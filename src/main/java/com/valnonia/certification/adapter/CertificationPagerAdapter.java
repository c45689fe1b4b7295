/*
 * Pages a list of fragments by position for a ViewPager host; with the one-argument constructor
 * the list stays null, so getCount reports zero pages.
 */
package com.valnonia.certification.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class CertificationPagerAdapter extends FragmentPagerAdapter {

    List<Fragment> fragments;

    public CertificationPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public CertificationPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        // Reads the stored list at call time, so i must lie between 0 and size minus 1.
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }
}
