/*
 * Turns a list of NewsTitelDec columns into pager tabs, titled with each column name, with one
 * ColumnNewsFragment per column. changeDataUI swaps in a new list. Because getItemPosition returns
 * POSITION_NONE, the pager then discards its current fragments and rebuilds them from that list.
 */
package com.valnonia.cms.cms.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.valnonia.cms.cms.fragment.ColumnNewsFragment;
import com.valnonia.core.moduleBean.cms.common.NewsTitelDec;

import java.util.List;

/**
 * 新闻项适配器
 */

public class NewsTabPagerAdapter extends FragmentStatePagerAdapter {

    private List<NewsTitelDec> tabs;

    public NewsTabPagerAdapter(FragmentManager fm, List<NewsTitelDec> tabs) {
        super(fm);
        this.tabs = tabs;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // A null list counts as no tabs, so the pager never asks for a title or fragment.
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getColumnName();
    }

    @Override
    public android.support.v4.app.Fragment getItem(int position) {
        // Only the column id reaches the fragment, not the whole NewsTitelDec.
        return ColumnNewsFragment.newInstance(tabs.get(position).getId());
    }

    public void changeDataUI(List<NewsTitelDec> tabs) {
        this.tabs = tabs;
        notifyDataSetChanged();
    }
}
