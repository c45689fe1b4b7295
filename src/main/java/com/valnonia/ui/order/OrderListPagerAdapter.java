package com.valnonia.ui.order;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The order list tabs of one role ("1" seller, else buyer). titles is indexed by the order type
 * (0 to 6) that each fragment gets as its "type" argument.
 */
public class OrderListPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;
    private String role;
    private List<? extends Fragment> fragments;

    public OrderListPagerAdapter(FragmentManager fm, String[] titles, String role, List<? extends Fragment> fragments) {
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
        return titles[fragments.get(position).getArguments().getInt("type")];
    }
}
