/*
 * Provides the gift card list pages to a paging host: getCount follows the length of the titles
 * array, and each position builds a new GiftcardListFragment for one type.
 */
package com.valnonia.merchdetail.giftcard;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class GiftcardPagerAdapter extends FragmentPagerAdapter {
    private String titles[];

    public GiftcardPagerAdapter(FragmentManager fm, String[] title) {
        super(fm);
        this.titles = title;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Position 0 maps to type 1 (not activated), position 1 to type 2 (activated), and
        // position 2 to type 3 (given away).
        switch (position) {
            case 0:
                fragment = GiftcardListFragment.newInstance(1);
                break;
            case 1:
                fragment = GiftcardListFragment.newInstance(2);
                break;
            case 2:
                fragment = GiftcardListFragment.newInstance(3);
                break;
        }
        return fragment;
    }
}
