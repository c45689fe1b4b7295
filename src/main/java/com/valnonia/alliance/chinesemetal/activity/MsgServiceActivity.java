/*
 * Shows the information service screen: a ViewPager with a single TradeReportListFragment page
 * under the title "指数". setupPager fills the title and page lists before creating the adapter,
 * since the adapter is built from them.
 */
package com.valnonia.alliance.chinesemetal.activity;

import android.support.v4.view.ViewPager;

import com.valnonia.alliance.AllianceResources;
import com.valnonia.alliance.chinesemetal.adapter.TradeTitlePagerAdapter;
import com.valnonia.alliance.chinesemetal.ui.TradeReportListFragment;
import com.valnonia.component.baseui.ValnoNiaActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息服务
 */

public class MsgServiceActivity extends ValnoNiaActivity {

    /**
     * Parallel lists: the title at index i labels the fragment at index i.
     */
    private List<String> titels = new ArrayList<String>();
    private List<TradeReportListFragment> page = new ArrayList<TradeReportListFragment>();
    private ViewPager mViewPager;
    private TradeTitlePagerAdapter mPager;

    @Override
    public int getViewId() {
        return AllianceResources.Layout.activity_msg_service;
    }

    @Override
    public void afterViews() {
        initViews();
        setupPager();
    }

    void initViews() {
        mViewPager = (ViewPager) findViewById(AllianceResources.Id.tab_viewpager);
    }

    void setupPager() {
        initTitles();
        addPage();
        mPager = new TradeTitlePagerAdapter(fragmentManager, titels, page);
        // Keeps one page on each side of the current page alive.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mPager);
    }

    void initTitles() {
        // Sets the title bar text here as well as the tab title.
        titleBar.init("信息服务", true);
        titels.add("指数");
    }

    void addPage() {
        TradeReportListFragment tradeList = new TradeReportListFragment();
        page.add(tradeList);
    }

}
