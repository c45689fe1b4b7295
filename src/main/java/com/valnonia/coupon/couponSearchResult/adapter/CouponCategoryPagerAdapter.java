/*
 * Supplies one ViewPager page per coupon category, titled with the category name, with each page
 * taken from a fragment list indexed in step with the categories. The two-argument
 * notifyDataSetChanged swaps both lists and then refreshes the pager.
 */
package com.valnonia.coupon.couponSearchResult.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.valnonia.core.bean.marketingCoupon.MarketingCouponCategory;
import com.valnonia.coupon.couponSearchResult.fragment.CouponsResultPortionCategoryFragment;

import java.util.ArrayList;

public class CouponCategoryPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<MarketingCouponCategory> categories;
    private ArrayList<CouponsResultPortionCategoryFragment> fragments;

    public CouponCategoryPagerAdapter(FragmentManager fm, ArrayList<MarketingCouponCategory> categories, ArrayList<CouponsResultPortionCategoryFragment> fragments) {
        super(fm);
        this.categories = categories;
        this.fragments = fragments;
    }

    public void notifyDataSetChanged(ArrayList<MarketingCouponCategory> categories, ArrayList<CouponsResultPortionCategoryFragment> fragments) {
        this.categories = categories;
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as gone, so the pager rebuilds its pages from getItem after each
        // refresh and a swapped fragment list appears.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are intentionally not destroyed.
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getCategoryName();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from categories alone, so fragments must hold at least this many
        // entries; a null category list shows no pages.
        return categories == null ? 0 : categories.size();
    }

}
