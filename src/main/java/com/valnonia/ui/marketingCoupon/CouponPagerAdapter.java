/*
 * Builds one coupon-list page per title, each page a MarketingCouponMineFragment. Pages report a
 * refresh through changeTitles, which forwards to the host's listener, and new titles come back
 * through updateTitles.
 */
package com.valnonia.ui.marketingCoupon;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The pages of my coupons, one per coupon kind in the order of the titles (kind = page + 1).
 */
public class CouponPagerAdapter extends FragmentPagerAdapter {
    /**
     * Written in place by updateTitles, so the caller's array changes too. Its length fixes the
     * page count.
     */
    private String[] titles;
    private OnChangeTitleListener onChangeTitleListener;

    public CouponPagerAdapter(Context context, FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    public void setOnChangeTtleListener(OnChangeTitleListener listener) {
        this.onChangeTitleListener = listener;
    }

    /** Titles missing from the array (null) keep the one shown before. */
    public void updateTitles(String[] newTitles) {
        // New titles beyond the page count are ignored, and a shorter array leaves the later
        // titles as they were.
        for (int i = 0; i < titles.length && i < newTitles.length; i++) {
            if (newTitles[i] != null) {
                titles[i] = newTitles[i];
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        MarketingCouponMineFragment fragment = MarketingCouponMineFragment.newInstance(position + 1);
        // Gives the page its way back to changeTitles.
        fragment.setAdapter(this);
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /** Asks the host for fresh counts, after a page was refreshed. */
    void changeTitles() {
        if (onChangeTitleListener != null) {
            onChangeTitleListener.changeIndicateTitle();
        }
    }

    public interface OnChangeTitleListener {
        void changeIndicateTitle();
    }
}
