/*
 * Supplies a ViewPager with TradeListFragment pages whose tab titles are the category names from a
 * parallel list of TradeTypeResp. The page count follows the fragment list alone, and both lists
 * are read by position with a bounds check. setFragments replaces both lists together and notifies
 * the pager.
 */
package com.valnonia.alliance.chinesemetal.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.valnonia.alliance.chinesemetal.bean.TradeTypeResp;
import com.valnonia.alliance.chinesemetal.ui.TradeListFragment;
import com.valnonia.core.utils.StringUtils2;

import java.util.List;

public class TradeTypePagerAdapter extends FragmentPagerAdapter {

    private List<TradeTypeResp> types;
    private List<TradeListFragment> fragments;

    public TradeTypePagerAdapter(FragmentManager fm, List<TradeTypeResp> types, List<TradeListFragment> fragments) {
        super(fm);
        this.types = types;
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

    public void setFragments(List<TradeTypeResp> types, List<TradeListFragment> fragments) {
        this.types = types;
        this.fragments = fragments;
        // Notifying makes the pager read getCount and its pages again after the swap.
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When ListNotNull rejects the type list or the position is past its end, the title is
        // empty; otherwise it is the category name of the type at that position.
        return StringUtils2.ListNotNull(types) && types.size() > position ? types.get(position).getCategoryName() : "";
    }

    @Override
    public Fragment getItem(int position) {
        // A position past the end of the fragment list returns null instead of throwing.
        return StringUtils2.ListNotNull(fragments) && fragments.size() > position ? fragments.get(position) : null;
    }
}
