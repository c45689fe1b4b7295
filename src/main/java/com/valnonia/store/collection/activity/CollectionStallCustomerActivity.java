/*
 * Shows the customers who favourited the stall as tabs, one CollectionStallCustomerFragment per
 * title in the collection_stall_customer string array. Each fragment receives its tab index under
 * ty_pt, which it later sends as its order filter. A ViewPager holds the fragments through
 * TabPagerAdapter, and a MagicIndicator tab strip is bound to the same pager. A page-change
 * listener logs each tab switch to both analytics helpers.
 */
package com.valnonia.store.collection.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.valnonia.component.adapter.TabPagerAdapter;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.tracker.ValnoNiaTracker;
import com.valnonia.core.tracker.ValnoNiaTrackerFiledID;
import com.valnonia.core.tracker.ValnoNiaTrackerModelID;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.magicindicator.MagicIndicator;
import com.valnonia.magicindicator.MagicIndicatorHelper;
import com.valnonia.magicindicator.NavigatorAdapter;
import com.valnonia.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.valnonia.store.R;
import com.valnonia.store.collection.fragment.CollectionStallCustomerFragment;

import java.util.ArrayList;
import java.util.Arrays;

public class CollectionStallCustomerActivity extends ValnoNiaActivity {
    protected ViewPager viewPager;
    protected TabPagerAdapter pagerAdapter;
    private MagicIndicator magicIndicator;
    /**
     * Filled once in initTabs in title order, so a fragment's list index equals its tab position
     * and its ty_pt value.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public int getViewId() {
        return R.layout.activity_collection_stall_customer;
    }

    @Override
    public void afterViews() {
        initTabs();
    }


    private void initTabs() {
        titleBar.init("收藏档口的客户", true);
        // ViewPager does not report the initial page to a page-change listener, so the first tab,
        // position 0, is logged here when the screen opens.
        ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.COLLECTION_CUSTOMER, String.valueOf(ValnoNiaTrackerFiledID.COLLECTION_CUSTOMER_HAS_ORDER), 0);
        magicIndicator = (MagicIndicator) findViewById(R.id.magic_Indicator_stall_customer);
        viewPager = (ViewPager) findViewById(R.id.pager);
        String[] titles = getResources().getStringArray(R.array.collection_stall_customer);
        // Tab i gets ty_pt set to i; with two titles that is 0 for the first tab and 1 for the
        // second, the values the fragment treats as with and without orders.
        for (int i = 0; i < titles.length; i++) {
            CollectionStallCustomerFragment fragment = new CollectionStallCustomerFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("ty_pt", i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setOffscreenPageLimit(0);
        viewPager.setAdapter(pagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new NavigatorAdapter(Arrays.asList(titles), viewPager));
        magicIndicator.setNavigator(commonNavigator);
        MagicIndicatorHelper.bind(magicIndicator, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 is logged as the with-orders tab; every other position, not only 1,
                // is logged as the without-orders tab.
                if (position == 0) {
                    AnalyticsHelper.onEventKeyClick("hadOrder", CollectionStallCustomerActivity.this, "tab", "");
                    ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.COLLECTION_CUSTOMER, String.valueOf(ValnoNiaTrackerFiledID.COLLECTION_CUSTOMER_HAS_ORDER), 0);
                } else {
                    AnalyticsHelper.onEventKeyClick("noneOrder", CollectionStallCustomerActivity.this, "tab", "");
                    ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.COLLECTION_CUSTOMER, String.valueOf(ValnoNiaTrackerFiledID.COLLECTION_CUSTOMER_NO_ORDER), 0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
