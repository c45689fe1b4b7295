/*
 * Coupon screen with three tabs. Each tab is an IntegrityCouponListFragment that receives its tab
 * type through a Bundle argument. The LinearTabView and the ViewPager are kept in step in both
 * directions: a swipe highlights the matching tab, and a tab click scrolls the pager. Tab titles
 * and fragments must stay in the same order, because position i links tab i to fragment i.
 */
package com.valnonia.store.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.widgets.FragmentAdapter;
import com.valnonia.component.widgets.LinearTabView;
import com.valnonia.component.widgets.actionbar.click.onTabClick;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.CouponTabEnum;
import com.valnonia.store.StoreResources;
import com.valnonia.store.fragment.IntegrityCouponListFragment;

import java.util.ArrayList;

public class IntegrityCouponMainActivity extends ValnoNiaActivity implements ViewPager.OnPageChangeListener, onTabClick {

    private LinearTabView tabView;
    private ViewPager viewPager;
    private ArrayList<Fragment> fragments;
    private FragmentAdapter adapter;

    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.activity_integrity_coupon_main;
    }

    @Override
    public void afterViews() {

        titleBar.init(getString(StoreResources.ActivityIds.integrity_coupon_title), true);
        tabView = (LinearTabView) findViewById(StoreResources.IdRes2.tab_view);
        // Three titles, matched by position to the three fragments that initFragments builds in
        // the same order.
        tabView.setTabs(new String[]{"收到券", "已领用", "已使用"});
        tabView.setOnTabClickListener(this);
        viewPager = (ViewPager) findViewById(StoreResources.IdRes2.view_pager);
        viewPager.addOnPageChangeListener(this);
        initFragments();
    }

    private void initFragments() {
        fragments = new ArrayList<>();

        // Every fragment is the same class; only the CouponTabEnum value in its arguments tells
        // them apart.
        Fragment fragment1 = new IntegrityCouponListFragment();
        fragment1.setArguments(setFragmentParm(CouponTabEnum.RECEIVE_COUPON.intValue()));
        fragments.add(fragment1);

        Fragment fragment2 = new IntegrityCouponListFragment();
        fragment2.setArguments(setFragmentParm(CouponTabEnum.GET_COUPON.intValue()));
        fragments.add(fragment2);

        Fragment fragment3 = new IntegrityCouponListFragment();
        fragment3.setArguments(setFragmentParm(CouponTabEnum.USE_COUPON.intValue()));
        fragments.add(fragment3);

        adapter = new FragmentAdapter(this, getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // A limit of 3 keeps all three pages alive once they are created, since from any page at
        // most two others exist, so switching tabs never rebuilds one.
        viewPager.setOffscreenPageLimit(3);
    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Mirrors a swipe or a programmatic page change onto the tab strip.
        tabView.setCurrentTab(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onTabClick(int position) {
        // Smooth-scrolls to the page; the resulting onPageSelected also highlights the tab.
        viewPager.setCurrentItem(position, true);
    }

    /**
     * Stores the tab type as an int under the string form of ActivityExtraKey.COUPON_TAB_TYPE.
     */
    public Bundle setFragmentParm(int tabType) {
        Bundle args = new Bundle();
        args.putInt(ActivityExtraKey.COUPON_TAB_TYPE.toString(), tabType);
        return args;
    }
}
