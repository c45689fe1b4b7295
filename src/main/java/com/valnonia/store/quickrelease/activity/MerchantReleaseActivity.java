/*
 * Builds the merchant's goods management screen: two tabs holding the same list fragment, one for
 * goods on sale and one for goods in the warehouse, plus entries to the release, category and
 * search screens. Everything is set up in afterViews. The supply-proxy flag read from preferences
 * decides which bottom actions are visible and is also passed to both fragments. Tab clicks and
 * page selections are re-posted as events on the event bus, and this activity itself receives
 * TabSelectEvent through onEventMainThread.
 */
package com.valnonia.store.quickrelease.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.adapter.TabPagerAdapter;
import com.valnonia.component.event.PageSelectEvent;
import com.valnonia.component.events.TabSelectEvent;
import com.valnonia.component.baseui.NormalActivity;
import com.valnonia.component.viewpager.OnPageSelectListener;
import com.valnonia.component.widgets.actionbar.click.onTabClick;
import com.valnonia.component.widgets.titel.ValnoNiaTabTitel;
import com.valnonia.core.bean.ValnoNiaTitleButton;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.store.StoreResources;
import com.valnonia.store.quickrelease.publish.RepertoryListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class MerchantReleaseActivity extends NormalActivity implements OnPageSelectListener,onTabClick {
    /**
     * Read from the STATUS launch parameter; a value that can't be parsed is ignored silently, and
     * 0 is kept.
     */
    private int initialStatus = 0;
    private TextView releaseGoodsView, categoryView, schoolManagerView;
    private RelativeLayout releaseLayout;
    private ViewPager viewPager;
    /**
     * Recorded once in afterViews, right after the adapter is set; onEventMainThread compares the
     * pager's item against it.
     */
    private int currentTab;

    /**
     * 是否校园代理
     */
    private boolean isSchoolProxy = false;

    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.fragment_school_buy_viewpager;



    }

    @Override
    public void afterViews() {
        super.afterViews();
        HashMap<String, String> map = getUrlParam();
        if(map.containsKey(ActivityExtraKey.STATUS.toString())){
            try{
                // Integer.valueOf also throws NumberFormatException for a null value, so a key
                // with no value falls back to 0 as well.
                this.initialStatus = Integer.valueOf(map.get(ActivityExtraKey.STATUS.toString()));
            }catch (NumberFormatException e){

            }

        }

        // Only a stored value of exactly 1 counts as a school proxy; every other value clears the
        // flag.
        if (AppPreferences.getIsSupplyProxy(getContext()) == 1) {
            isSchoolProxy = true;
        } else {
            isSchoolProxy = false;
        }


        releaseGoodsView = (TextView) findViewById(StoreResources.IdRes2.tv_good_release);
        categoryView = (TextView) findViewById(StoreResources.IdRes2.tv_merch_category);
        releaseLayout = (RelativeLayout) findViewById(StoreResources.IdRes2.rl_release);
        schoolManagerView = (TextView) findViewById(StoreResources.IdRes2.tv_shchool_maneger);

        viewPager = (ViewPager) findViewById(StoreResources.IdRes2.view_pager);
        ValnoNiaTabTitel valnoNiaTabTitel = (ValnoNiaTabTitel) findViewById(StoreResources.IdRes2.valnonia_tab_title);

        /**
         * 判断授权
         */

        if (isSchoolProxy) {
            // Proxies see the school-manager entry in place of the release/category area; only one
            // of the two is ever visible.
            releaseLayout.setVisibility(View.GONE);
            schoolManagerView.setVisibility(View.VISIBLE);
        } else {
            releaseLayout.setVisibility(View.VISIBLE);
            schoolManagerView.setVisibility(View.GONE);
        }

        /**
         * 初始化Fragment
         */
        ArrayList<Fragment> fragments = new ArrayList<>();
        RepertoryListFragment selledFragment = new RepertoryListFragment();
        Bundle args0 = new Bundle();
        // The fragment order must match tabTitles: index 0 appears under 销售中 and index 1 under
        // 仓库中.
        args0.putInt(ActivityExtraKey.TYPE.toString(), 0);
        args0.putBoolean(ActivityExtraKey.IS_SCHOOL_PROXY.toString(), isSchoolProxy);
        selledFragment.setArguments(args0);
        fragments.add(selledFragment);

        RepertoryListFragment commitedFragment = new RepertoryListFragment();
        Bundle args1 = new Bundle();
        args1.putInt(ActivityExtraKey.TYPE.toString(), 1);
        args1.putBoolean(ActivityExtraKey.IS_SCHOOL_PROXY.toString(), isSchoolProxy);
        commitedFragment.setArguments(args1);
        fragments.add(commitedFragment);

        /**
         * 搜索按钮
         */
        ValnoNiaTitleButton valnoNiaTitleButton0 = new ValnoNiaTitleButton(StoreResources.DrawableRes2.search_icon, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startClass(getString(StoreResources.ActivityIds.MerchantReleaseSearchActivity), null);
            }
        });

        /**
         * 初始化适配器
         */
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), tabTitles, fragments);
        viewPager.setAdapter(adapter);
        currentTab = viewPager.getCurrentItem();
        // The search button is the only button passed for the right side of the tab title.
        valnoNiaTabTitel.init(viewPager, Arrays.asList(tabTitles), true, null, new ValnoNiaTitleButton[]{valnoNiaTitleButton0});


        releaseGoodsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> addProductHashMap = new HashMap<String, String>();
                // Opens the release screen with fromStatus set to 1.
                addProductHashMap.put("fromStatus", "1");
                startClass(getString(StoreResources.ActivityIds.QuickReleaseActivity), addProductHashMap);
            }
        });
        categoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startClass(getString(StoreResources.ActivityIds.CategoryManagerActivity), null);
            }
        });
        schoolManagerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Proxies reach the same category manager screen as non-proxies, through the
                // school-manager entry.
                startClass(getString(StoreResources.ActivityIds.CategoryManagerActivity), null);
            }
        });
    }

    /**
     * One title per fragment in the list built in afterViews.
     */
    private String[] tabTitles = new String[]{"销售中", "仓库中"};


    @Override
    public void onTabClick(int position) {
        // Re-posts the clicked tab index for all subscribers, including onEventMainThread below.
        EventBusUtils.post(new TabSelectEvent(position));
    }

    @Override
    public void onPageSelect(int position) {
        // Page selections are broadcast in the same way, as PageSelectEvent.
        EventBusUtils.post(new PageSelectEvent(position));
    }

    public void onEventMainThread(TabSelectEvent tabSelectEvent) {
        // An event can arrive before afterViews has created the pager; it is then ignored.
        if (viewPager == null) {
            return;
        }
        int select = viewPager.getCurrentItem();

        // Compares the pager's current item, not the position in the event, with currentTab, and
        // does nothing while the two match.
        if(currentTab == select){
            return;
        }

        viewPager.setCurrentItem(select, true);
    }
}
