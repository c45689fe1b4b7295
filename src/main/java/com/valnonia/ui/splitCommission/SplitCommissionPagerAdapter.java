/*
 * Pages a list of fragments and titles them by index from a matching list of tab titles. Both
 * lists are held as passed in. The setter swaps them together and notifies the pager.
 */
package com.valnonia.ui.splitCommission;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valnonia.core.bean.splitCommission.SplitCommissionTabTitle;

import java.util.List;

/**
 * One page per scope, titled with the scope's name.
 */
public class SplitCommissionPagerAdapter extends FragmentPagerAdapter {

    private List<SplitCommissionTabTitle> titles;
    private List<? extends Fragment> fragments;

    public SplitCommissionPagerAdapter(Context context, FragmentManager fm, List<SplitCommissionTabTitle> titles, List<? extends Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    /**
     * Titles and fragments must be the same length, because getCount follows only the fragments.
     */
    public void setListSpitCommissionTabTitleWithListSplitCommissionHotFragment(List<SplitCommissionTabTitle> titles,
                                                                              List<? extends Fragment> fragments) {
        this.titles = titles;
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a position's fragment only when it has none stored for it,
        // and otherwise reuses the stored one.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list shows no pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is the scope name at the same index.
        return titles.get(position).getScopName();
    }
}
