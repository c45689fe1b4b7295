/*
 * Pages a ViewPager through work-sheet tabs, one WorkSheetListFragment per entry of the given
 * list, built from that entry's gettypeId with gettypeName as the tab title.
 */
package com.valnonia.curtain.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.valnonia.curtain.bean.WorkSheetTabTitel;
import com.valnonia.curtain.order.WorkSheetListFragment;

import java.util.List;

public class WorkSheetTabAdapter extends FragmentStatePagerAdapter {

    public WorkSheetTabAdapter(FragmentManager fm,List<WorkSheetTabTitel>data) {
        super(fm);
        tabTitles=data;
    }
    /**
     * Stored as given; the page count and titles follow this list.
     */
    private List<WorkSheetTabTitel> tabTitles;

    /**
     * Returning POSITION_NONE makes the pager discard and recreate every page on
     * notifyDataSetChanged, so changes to the tab list are shown.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return tabTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles.get(position).gettypeName();
    }

    @Override
    public Fragment getItem(int position) {
        return WorkSheetListFragment.newInstance(tabTitles.get(position).gettypeId());
    }
}
