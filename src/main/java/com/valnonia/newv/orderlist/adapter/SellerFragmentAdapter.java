package com.valnonia.newv.orderlist.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valnonia.newv.orderlist.fragment.OrderFragment;

import java.util.ArrayList;

/**
 * The order list tabs: one OrderFragment per title, for the buyer or the seller role.
 */
public class SellerFragmentAdapter extends FragmentPagerAdapter {

    private String[] titles;
    private String role;
    private ArrayList<OrderFragment> fragments;

    public SellerFragmentAdapter(FragmentManager fm, String[] titles, String role, ArrayList<OrderFragment> fragments) {
        super(fm);
        this.titles = titles;
        this.role = role;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
