/*
 * Builds a two-page pager of repertory lists for school-buy goods, one list per type. Both pages
 * get the same school-proxy flag, which is read once from this fragment's arguments. The page list
 * and the pager's view id reach BaseViewPagerFragment through these overrides. After the views
 * exist, the hosting activity is added as a page-change listener if it implements one.
 */
package com.valnonia.ui.schoolbuy.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.valnonia.R;
import com.valnonia.component.baseui.BaseFragment;
import com.valnonia.component.viewpager.BaseViewPagerFragment;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.store.quickrelease.publish.RepertoryListFragment;

import java.util.ArrayList;

/**
 * The school-buy goods in two pages, on sale (type 0) and in the warehouse (type 1), as store's
 * repertory lists. IS_SCHOOL_PROXY "1" marks a school proxy; page changes also go to the activity
 * when it listens for them (its tab bar).
 */
public class SchoolBuyPagerFragment extends BaseViewPagerFragment {

    @Override
    protected int getViewPagerId() {
        return R.id.view_pager;
    }

    @Override
    protected ArrayList<BaseFragment> createFragments() {
        Bundle args = getArguments();
        // A missing bundle, a null value or any string other than "1" gives false, and so does a
        // value stored under this key as a non-string.
        boolean schoolProxy = args != null && "1".equals(args.getString(ActivityExtraKey.IS_SCHOOL_PROXY.toString()));
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        // Types 0 and 1 are added in order, so each page's index equals its type.
        for (int type = 0; type < 2; type++) {
            RepertoryListFragment fragment = new RepertoryListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(ActivityExtraKey.TYPE.toString(), type);
            // Each page gets its own new bundle, and the flag is passed on as a boolean rather
            // than as the string it was read from.
            bundle.putBoolean(ActivityExtraKey.IS_SCHOOL_PROXY.toString(), schoolProxy);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        return fragments;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        // The base runs first and the listener is added after it. An activity that does not
        // implement the listener gets no page events, and nothing fails.
        if (getActivity() instanceof ViewPager.OnPageChangeListener) {
            viewPager.addOnPageChangeListener((ViewPager.OnPageChangeListener) getActivity());
        }
    }
}
