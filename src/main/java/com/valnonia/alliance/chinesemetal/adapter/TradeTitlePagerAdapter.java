/*
 * Supplies a ViewPager with TradeReportListFragment pages and a parallel list of tab titles. The
 * page count follows the fragment list alone. Each position is looked up in both lists with a
 * bounds check, which gives an empty title or a null page when the position is out of range.
 * setFragments swaps both lists and notifies the pager.
 */
package com.valnonia.alliance.chinesemetal.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.valnonia.alliance.chinesemetal.ui.TradeReportListFragment;
import com.valnonia.core.utils.StringUtils2;

import java.util.List;

public class TradeTitlePagerAdapter extends FragmentPagerAdapter {

    private List<String> titles;
    private List<TradeReportListFragment> fragments;

    public TradeTitlePagerAdapter(FragmentManager fm, List<String> titles, List<TradeReportListFragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are kept instead of being destroyed
    }

    public void setFragments(List<String> titles, List<TradeReportListFragment> fragments) {
        this.titles = titles;
        this.fragments = fragments;
        // Notifying makes the pager read getCount and its pages again after the swap.
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When ListNotNull rejects the title list or the position is past its end, the title is
        // empty.
        return StringUtils2.ListNotNull(titles) && titles.size() > position ? titles.get(position) : "";
    }

    @Override
    public Fragment getItem(int position) {
        // A position past the end of the fragment list returns null instead of throwing.
        return StringUtils2.ListNotNull(fragments) && fragments.size() > position ? fragments.get(position) : null;
    }
}
