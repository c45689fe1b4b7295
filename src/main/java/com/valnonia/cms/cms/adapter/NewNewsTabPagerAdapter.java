/*
 * Turns a list of NewNewsTitelDec categories into pager tabs, one NewNewsListFragment per
 * category, titled with its category name. changeDataUI swaps in a new list. Because
 * getItemPosition returns POSITION_NONE, the pager then drops its current fragments and builds
 * them again from the new list.
 */
package com.valnonia.cms.cms.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.valnonia.cms.cms.fragment.NewNewsListFragment;
import com.valnonia.core.moduleBean.cms.common.NewNewsTitelDec;

import java.util.List;

/**
 * 新版新闻/专题 分类栏适配器
 */
public class NewNewsTabPagerAdapter extends FragmentStatePagerAdapter {

    private List<NewNewsTitelDec> tabs;

    public NewNewsTabPagerAdapter(FragmentManager fm, List<NewNewsTitelDec> tabs) {
        super(fm);
        this.tabs = tabs;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // A null list counts as no tabs, so the pager never asks getPageTitle or getItem for a
        // position.
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getCategoryName();
    }

    @Override
    public android.support.v4.app.Fragment getItem(int position) {
        return NewNewsListFragment.newInstance(tabs.get(position));
    }

    public void changeDataUI(List<NewNewsTitelDec> tabs) {
        this.tabs = tabs;
        notifyDataSetChanged();
    }
}
