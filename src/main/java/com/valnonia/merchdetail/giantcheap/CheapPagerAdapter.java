/*
 * Feeds a ViewPager one page per CheapActivityFragment in the list it holds. notifyUI replaces
 * that list and asks the pager to recount and refresh its pages.
 */
package com.valnonia.merchdetail.giantcheap;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CheapPagerAdapter extends FragmentPagerAdapter {
    private List<CheapActivityFragment> promotions;
    public CheapPagerAdapter(FragmentManager fm, List<CheapActivityFragment> promotions) {
        super(fm);
        this.promotions = promotions;
    }

    public void notifyUI(ArrayList<CheapActivityFragment> promotions) {
        this.promotions = promotions;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return promotions.get(position);
    }

    @Override
    public int getCount() {
        return promotions.size();
    }
}
