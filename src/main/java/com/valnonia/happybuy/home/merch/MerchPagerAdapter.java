/*
 * Serves a fixed list of NotimeMerchFragment pages to a ViewPager, giving each page and the page
 * count straight from that list.
 */
package com.valnonia.happybuy.home.merch;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valnonia.happybuy.home.cmstab.NotimeMerchFragment;

import java.util.ArrayList;
import java.util.List;

public class MerchPagerAdapter extends FragmentPagerAdapter {

    private List<NotimeMerchFragment> items;

    public MerchPagerAdapter(FragmentManager fm , List<NotimeMerchFragment>indexes) {
        super(fm);
        this.items = indexes;
    }
    /**
     * Keeps the passed list by reference, not a copy, and then tells the pager to re-query
     * getCount and its pages.
     */
    public void notifyUI(ArrayList<NotimeMerchFragment> list){
        items = list;
        notifyDataSetChanged();
    }
    @Override
    public Fragment getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
