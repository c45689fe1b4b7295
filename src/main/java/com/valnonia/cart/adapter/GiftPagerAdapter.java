/*
 * Feeds the gift tab pager: the page count and titles come from the title list, and each page is
 * the fragment at the same index in the fragment list, so that list must be at least as long as
 * the title list.
 */
package com.valnonia.cart.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.core.bean.cart.ChoiceGiftsTitel;

import java.util.ArrayList;
import java.util.List;

public class GiftPagerAdapter extends FragmentPagerAdapter {

    private List<ChoiceGiftsTitel> titles;
    ArrayList<BaseUiFragment> fragments;

    public GiftPagerAdapter(FragmentManager fm, List<ChoiceGiftsTitel> titles, ArrayList<BaseUiFragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position).getTypeName();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
