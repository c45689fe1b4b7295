/*
 * Feeds a ViewPager from two parallel lists. The fragment list sets the page count and supplies
 * each page, and the platform item at the same index supplies that page's tab title. setFragments
 * swaps both lists and then tells the pager to refresh.
 */
package com.valnonia.cms.ecosphere.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.valnonia.cms.ecosphere.PlatformDetailFragment;
import com.valnonia.core.bean.zallecosphere.PlatformItem;
import com.valnonia.core.utils.StringUtils2;

import java.util.List;

public class PlatformPagerAdapter extends FragmentPagerAdapter {

    private List<PlatformItem> platformItems;

    private List<PlatformDetailFragment> fragments;

    public PlatformPagerAdapter(FragmentManager fm,List<PlatformItem> platformItems, List<PlatformDetailFragment> fragments) {
        super(fm);
        this.platformItems = platformItems;
        this.fragments = fragments;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are kept alive; fragments are never destroyed here.
    }

    public void setFragments(List<PlatformItem> platformItems,
                             List<PlatformDetailFragment> fragments) {

        this.platformItems = platformItems;
        this.fragments = fragments;
        // Both fields are replaced before this call because getCount reads fragments and
        // getPageTitle reads platformItems.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns an empty title when the item list is missing or shorter than the fragment list;
        // for example, 3 fragments with 2 items leave page index 2 untitled.
        return StringUtils2.ListNotNull(platformItems) && platformItems.size() > position ? platformItems.get(position).getPlatformName():"";
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null instead of throwing for a position past the end of the list.
        return StringUtils2.ListNotNull(fragments) && fragments.size() > position ? fragments.get(position):null;
    }

}
