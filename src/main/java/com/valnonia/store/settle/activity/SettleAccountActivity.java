/*
 * Hosts two settlement query pages in a ViewPager under a pair of tab labels, each label with its
 * own underline view. Tapping a label only moves the pager. Every page change, whether from a
 * swipe or a tap, goes through onPageSelected into selectTab, which colours the chosen label and
 * shows only its underline. Page index 0 is the daily page and index 1 the date-range page, and
 * that order ties together the fragment list, the click handler and the tab styling.
 */
package com.valnonia.store.settle.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.widgets.FragmentAdapter;
import com.valnonia.store.StoreResources;
import com.valnonia.store.settle.day.SettleDateFragment;
import com.valnonia.store.settle.day.SettleDayRangeFragment;

import java.util.ArrayList;

/**
 * 结算金额查询
 */
public class SettleAccountActivity extends ValnoNiaActivity implements ViewPager.OnPageChangeListener, View.OnClickListener{

    /**
     * 按日结算tab
     */
    private TextView dayTab;

    /**
     * 按结算日结算tab
     */
    private TextView settleDayTab;

    /**
     * 按日结算tab下划线
     */
    private View dayIndicator;

    /**
     * 按结算日结算tab下划线
     */
    private View settleDayIndicator;

    private ViewPager viewPager;

    private FragmentAdapter pagerAdapter;

    private ArrayList<Fragment> fragments;

    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.activity_settle_account;
    }

    @Override
    public void afterViews() {
        initViews();
    }

    /**
     * 初始化view
     */
    private void initViews() {
        // The title bar's right action opens a help page through startClass with no extra
        // parameters.
        titleBar.init("结算金额查询", true, StoreResources.DrawableRes2.actionbar_question, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startClass("valnonia://webview?url=https://app.shop.example/statics/biInst/index.html",null);
            }
        });
        dayTab = (TextView) findViewById(StoreResources.IdRes2.txt_day);
        settleDayTab = (TextView) findViewById(StoreResources.IdRes2.txt_settle_day);
        dayTab.setOnClickListener(this);
        settleDayTab.setOnClickListener(this);
        dayIndicator = findViewById(StoreResources.IdRes2.tab_hit_1);
        settleDayIndicator = findViewById(StoreResources.IdRes2.tab_hit_2);
        viewPager = (ViewPager) findViewById(StoreResources.IdRes2.view_pager);
        viewPager.addOnPageChangeListener(this);
        // The pager already starts on page 0, so no page change is reported for it; selectTab(0)
        // is called directly so that the first tab is styled as selected from the start instead of
        // only after the first page change.
        initFragments();
        selectTab(0);
    }

    /**
     * Builds the pages in tab order: index 0 for the daily tab and index 1 for the range tab,
     * matching the indexes used by onClick and selectTab. The adapter works through this
     * activity's support fragment manager.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        SettleDateFragment settleDateFragment = new SettleDateFragment();
        fragments.add(settleDateFragment);
        SettleDayRangeFragment settleDayRangeFragment1 = new SettleDayRangeFragment();
        fragments.add(settleDayRangeFragment1);
        //绑定适配器
        pagerAdapter = new FragmentAdapter(SettleAccountActivity.this, getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(0, true);
    }

    /**
     * Only positions 0 and 1 are handled, and any other position leaves the labels and underlines
     * as they were. The selected label gets the orange colour resource and the other label a fixed
     * literal colour.
     */
    private void selectTab(int position){
        int orangeColor = getResources().getColor(StoreResources.ColorRes2.color_orange);
        int blackColor = 0xff666666;
        if (position == 0) {
            dayTab.setTextColor(orangeColor);
            settleDayTab.setTextColor(blackColor);
            dayIndicator.setVisibility(View.VISIBLE);
            settleDayIndicator.setVisibility(View.GONE);
        } else if (position == 1) {
            dayTab.setTextColor(blackColor);
            settleDayTab.setTextColor(orangeColor);
            settleDayIndicator.setVisibility(View.VISIBLE);
            dayIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Swipes and the setCurrentItem calls made in onClick both arrive here, so this is the one
     * place where tab styling follows the page.
     */
    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Only the page is changed here; restyling is left to onPageSelected, which runs once the page
     * has actually changed.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == StoreResources.IdRes2.txt_day) {
            viewPager.setCurrentItem(0, true);
        } else if (viewId == StoreResources.IdRes2.txt_settle_day) {
            viewPager.setCurrentItem(1, true);
        }
    }
}
