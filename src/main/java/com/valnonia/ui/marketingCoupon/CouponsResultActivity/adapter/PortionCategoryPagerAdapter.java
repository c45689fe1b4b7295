/*
 * Pages through fragments built by the caller and titles each page with the category at the same
 * index. Both lists must therefore keep the same length and order.
 */
package com.valnonia.ui.marketingCoupon.CouponsResultActivity.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valnonia.core.bean.marketingCoupon.MarketingCouponCategory;

import java.util.List;

/**
 * One page per coupon category, titled with the category's name.
 */
public class PortionCategoryPagerAdapter extends FragmentPagerAdapter {

    private List<MarketingCouponCategory> categories;
    private List<? extends Fragment> fragments;

    public PortionCategoryPagerAdapter(FragmentManager fm, List<MarketingCouponCategory> categories, List<? extends Fragment> fragments) {
        super(fm);
        this.categories = categories;
        this.fragments = fragments;
    }

    /**
     * Swaps both lists together. getItemPosition then keeps the pages whose fragments are still
     * present, at their new index, and removes the rest.
     */
    public void notifyDataSetChanged(List<MarketingCouponCategory> categories, List<? extends Fragment> fragments) {
        this.categories = categories;
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Keyed by the fragment object, not the position. When a position gets a new fragment,
        // FragmentPagerAdapter sees a new key and calls getItem instead of reusing the fragment
        // saved for the old one.
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        int index = fragments == null ? -1 : fragments.indexOf(object);
        // POSITION_NONE makes the pager remove a page whose fragment is no longer in the list.
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getCategoryName();
    }
}
