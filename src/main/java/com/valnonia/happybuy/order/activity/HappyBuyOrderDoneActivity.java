/*
 * Shows completed and closed orders as two tabs over a ViewPager. Each page is an
 * OrderListFragment filtered by the SUCCESS or CLOSE status. A tab click moves the pager, and a
 * page swipe updates the tab bar. The starting tab comes from the TAB_SELECT_INDEX parameter. As
 * on the other order screens, a "fromStatus" parameter is stored and used by finish() to route
 * back to the main activity.
 */
package com.valnonia.happybuy.order.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.valnonia.component.adapter.TabPagerAdapter;
import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.widgets.actionbar.TabActionBar;
import com.valnonia.component.widgets.actionbar.click.onActionBarClick;
import com.valnonia.component.widgets.actionbar.click.onTabClick;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.OrderStatusEnum;
import com.valnonia.happybuy.AppResources.ResId;
import com.valnonia.happybuy.AppResources.ResLayout;
import com.valnonia.happybuy.order.ui.OrderListFragment;
import com.valnonia.happybuylibs.HappyBuyActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class HappyBuyOrderDoneActivity extends HappyBuyActivity
        implements ViewPager.OnPageChangeListener
        , onActionBarClick
        , onTabClick {

    private ViewPager viewPager;
    private TabActionBar tabActionBar;
    /**
     * Index 0 is the completed tab and 1 is the closed tab, matching the order of the fragments in
     * createFragments and the tab names.
     */
    private int selectedTab = 0;
    private ArrayList<BaseUiFragment> fragments;
    private TabPagerAdapter pagerAdapter;

    @Override
    public int getViewId() {
        return ResLayout.activity_order_done_hb;
    }

    /**
     * Left empty. This screen's header is the TabActionBar that afterViews sets up.
     */
    @Override
    protected void initTitle() {

    }

    @Override
    public void onTabClick(int index) {
        // Clicking the tab that is already selected does nothing.
        if (selectedTab != index) {
            selectedTab = index;
            viewPager.setCurrentItem(selectedTab);
        }
    }

    @Override
    public void afterViews() {
        initTitle();
        tabActionBar = (TabActionBar) findViewById(ResId.actionbar_tab);
        tabActionBar.setTabNames(new String[]{"交易完成", "交易关闭"});
        tabActionBar.setOnTabActionBarClick(this);
        tabActionBar.setOnActionBarClick(this);

        HashMap<String, String> hashMap = getUrlParam();
        try {
            // A missing key gives parseInt a null, which throws NumberFormatException. The catch
            // then keeps the default tab 0.
            selectedTab = Integer.parseInt(hashMap.get(ActivityExtraKey.TAB_SELECT_INDEX.toString()));
        } catch (NumberFormatException ex) {
            // 参数无效时保留默认标签
        }

        if (hashMap.containsKey("fromStatus")) {
            getSaveInstance().putString("fromStatus", hashMap.get("fromStatus"));
        }

        viewPager = (ViewPager) findViewById(ResId.view_pager);
        viewPager.addOnPageChangeListener(this);
        fragments = createFragments();
        pagerAdapter = new TabPagerAdapter(getContext(), fragmentManager, fragments);
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        // The tab bar is also set directly instead of relying on the pager's page-change callback
        // to sync it.
        viewPager.setCurrentItem(selectedTab);
        tabActionBar.setSelectTab(selectedTab);
    }

    private ArrayList<BaseUiFragment> createFragments() {
        // The list order sets the page indices: SUCCESS is page 0 and CLOSE is page 1.
        ArrayList<BaseUiFragment> fragments = new ArrayList<>();
        OrderListFragment donFragment = new OrderListFragment();
        Bundle donBundle = new Bundle();
        donBundle.putString(ActivityExtraKey.ORDER_TYPE.toString(), OrderStatusEnum.SUCCESS.toString());
        donFragment.setArguments(donBundle);
        fragments.add(donFragment);

        OrderListFragment closeFragment = new OrderListFragment();
        Bundle closeBundle = new Bundle();
        closeBundle.putString(ActivityExtraKey.ORDER_TYPE.toString(), OrderStatusEnum.CLOSE.toString());
        closeFragment.setArguments(closeBundle);
        fragments.add(closeFragment);
        return fragments;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab bar highlight in step with swipes.
        tabActionBar.setSelectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void finish() {
        if (getSaveInstance().containsKey("fromStatus")) {
            // Stays at 2 when the stored "fromStatus" is not a parseable integer.
            int fromStatus = 2;
            try {
                fromStatus = Integer.parseInt(getSaveInstance().getString("fromStatus"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            goToMainActivity(fromStatus);
        }
        super.finish();
    }

    @Override
    public void onActonBarTitleClick() {

    }

    @Override
    public void onActionbarLeftClick() {
        // The back arrow goes through finish(), so the "fromStatus" redirect to the main activity
        // also happens here.
        finish();
    }

    @Override
    public void onActionbarRightClick() {

    }
}
