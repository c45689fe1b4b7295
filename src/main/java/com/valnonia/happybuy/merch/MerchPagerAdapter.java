/*
 * Supplies fragments to a pager whose page count and titles come straight from the titles array.
 * Only position 0 produces a fragment, a MerchWebFragment of type 1, which is also stored in
 * fragmentCache so callers can reach it through getFragmentHashMap; any other position gives null.
 */
package com.valnonia.happybuy.merch;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valnonia.component.baseui.BaseUiFragment;

import java.util.HashMap;

public class MerchPagerAdapter extends FragmentPagerAdapter {

    /**
     * Keyed by page position; each getItem(0) call replaces the entry with a newly created
     * fragment.
     */
    HashMap<Integer, BaseUiFragment> fragmentCache = new HashMap<>();

    public HashMap<Integer, BaseUiFragment> getFragmentHashMap() {
        return fragmentCache;
    }


    private String[] titles;

    public MerchPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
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
        switch (position) {
            case 0:
                fragmentCache.put(position, MerchWebFragment.newInstance(1));
                fragment = fragmentCache.get(position);
                break;
            default:
                break;
        }
        return fragment;
    }
}
