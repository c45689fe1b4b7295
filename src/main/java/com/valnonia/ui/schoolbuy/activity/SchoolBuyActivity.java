/*
 * Screen with a two-tab bar and a paged content area. onCreate reads the URL parameters for the
 * starting tab and a school proxy flag, then adds the tab bar fragment and the pager fragment,
 * passing both values to them as arguments. Tab clicks move the pager through setSelectPage, and
 * page selection moves the tab highlight back. This keeps selectedIndex and the two fragments in
 * step.
 */
package com.valnonia.ui.schoolbuy.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.valnonia.R;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.ui.common.activity.NoTitleActivity;
import com.valnonia.component.widgets.actionbar.click.onActionBarClick;
import com.valnonia.component.widgets.actionbar.click.onTabClick;
import com.valnonia.component.widgets.actionbar.fragment.TabActionBarFragment;
import com.valnonia.ui.schoolbuy.fragment.SchoolBuyPagerFragment;

import java.util.HashMap;

public class SchoolBuyActivity extends NoTitleActivity implements ViewPager.OnPageChangeListener, onTabClick, onActionBarClick {

    /**
     * 标签栏
     */
    private TabActionBarFragment tabFragment;
    /**
     * 内容部分ViewPager布局
     */
    private SchoolBuyPagerFragment pagerFragment;
    /**
     * Tab and page to show; it starts at 0, is taken from the STATUS parameter, and then follows
     * tab clicks.
     */
    private int selectedIndex;
    /**
     * Passed on to the pager fragment as given; it stays null when the parameter is absent.
     */
    private String schoolProxyFlag = null;


    /**
     * When tabNames is null the fragment gets no arguments, so neither the names nor the selected
     * index reach it.
     */
    protected void initTabs(String[] tabNames) {
        findViewById(R.id.frame_title).setVisibility(View.VISIBLE);
        // The fragment takes this activity as its tab and bar click listener in onAttach.
        tabFragment = new TabActionBarFragment();
        if (tabNames != null) {
            Bundle bundle = new Bundle();
            bundle.putStringArray(ActivityExtraKey.TAB_NAMES.toString(), tabNames);
            bundle.putInt(ActivityExtraKey.TAB_SELECT_INDEX.toString(), selectedIndex);
            tabFragment.setArguments(bundle);
        }
        fragmentManager.beginTransaction().add(R.id.frame_title, tabFragment).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 解析当前的arguments
        super.onCreate(savedInstanceState);
        this.initFromParams();
    }

    private void initFromParams() {
        HashMap<String, String> params = this.getUrlParam();
        if (params.containsKey(ActivityExtraKey.STATUS.toString())) {
            try {
                // A null or non-numeric STATUS value throws NumberFormatException, which is caught
                // so the index keeps its current value.
                selectedIndex = Integer.valueOf(params.get(ActivityExtraKey.STATUS.toString()));
            } catch (NumberFormatException e) {
                // ignore exception
            }
        }

        if (params.containsKey(ActivityExtraKey.IS_SCHOOL_PROXY.toString())) {
            schoolProxyFlag = params.get(ActivityExtraKey.IS_SCHOOL_PROXY.toString());
        }
        // This must run after the parameters are read, since both fragments copy selectedIndex
        // into their arguments when they are created.
        initTabs(new String[]{"销售中","仓库中"});
        this.initPagerFragment();
    }

    private void initPagerFragment() {
        pagerFragment = new SchoolBuyPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ActivityExtraKey.VIEW_SELECT_INDEX.toString(), selectedIndex);
        bundle.putString(ActivityExtraKey.IS_SCHOOL_PROXY.toString(), schoolProxyFlag);
        pagerFragment.setArguments(bundle);
        fragmentManager.beginTransaction().add(R.id.frame_content, pagerFragment).commit();
    }

    @Override
    public void onActionbarLeftClick() {
        this.finish();
    }

    @Override
    public void onTabClick(int index) {
        this.selectedIndex = index;
        // pagerFragment is assigned in onCreate, before the tab fragment is attached and able to
        // report clicks.
        pagerFragment.setSelectPage(selectedIndex);
    }

    @Override
    public void onActionbarRightClick() {

    }

    @Override
    public void onActonBarTitleClick() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The null check skips the sync when no tab bar has been created.
        if (tabFragment != null) {
            tabFragment.setSelectTab(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
