/*
 * Pager adapter with one tab for each title. Position 0 is a list fragment built with 0, position
 * 1 is an info fragment and position 2 is a list fragment built with 1. Every fragment that is
 * created is also stored in fragmentHashMap under its position, so callers can reach it through
 * getFragmentHashMap.
 */
package com.valnonia.merchdetail.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valnonia.component.baseui.BaseFragment;
import com.valnonia.merchdetail.fragment.MerchDetailInfoFragment;
import com.valnonia.merchdetail.fragment.MerchDetailListFragment;

import java.util.HashMap;

public class MerchDetailFragmentAdapter extends FragmentPagerAdapter {

    private String[] title;

    HashMap<Integer, BaseFragment> fragmentHashMap = new HashMap<>();

    public HashMap<Integer, BaseFragment> getFragmentHashMap() {
        return fragmentHashMap;
    }

    /**
     * The activity argument is not used.
     */
    public MerchDetailFragmentAdapter(FragmentActivity activity, FragmentManager fm, String[] title) {
        super(fm);
        this.title = title;
    }

    @Override
    public int getCount() {
        // The page count is taken from the title array, but getItem builds pages only for
        // positions 0 to 2.
        return title.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return title[position];
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when it holds no fragment for that position, so
        // a recreated fragment overwrites its map entry.
        switch (position) {
            case 0:
                fragmentHashMap.put(position, MerchDetailListFragment.newInstance(0));
                return fragmentHashMap.get(position);
            case 1:
                fragmentHashMap.put(position, MerchDetailInfoFragment.newInstance());
                return fragmentHashMap.get(position);
            case 2:
                fragmentHashMap.put(position, MerchDetailListFragment.newInstance(1));
                return fragmentHashMap.get(position);
        }
        return null;
    }
}
