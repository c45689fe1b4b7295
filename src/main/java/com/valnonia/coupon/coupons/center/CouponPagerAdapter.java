/*
 * Supplies one CouponListFragment per page of a tab pager, taking the page count and titles from
 * the titles array. updateTitles swaps the titles and notifies the pager. Because getItem indexes
 * the fragment list by position, the titles array and the fragment list must stay the same length.
 */
package com.valnonia.coupon.coupons.center;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class CouponPagerAdapter extends FragmentPagerAdapter{
    private String[] titles;
    private List<CouponListFragment> fragments;

    public CouponPagerAdapter(FragmentManager fm, String[] titles, List<CouponListFragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    public void updateTitles(String[] titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
