/*
 * Hosts two product fragments in a pager that a tab indicator drives, and opens on the second tab.
 * The adapter pairs each title with the fragment at the same position, so the first tab shows
 * ConfiguredProductFragment and the second OtherProductFragment.
 */
package com.valnonia.ui.mime.brokerageShare;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.viewpagerindicator.TabPageIndicator;
import com.valnonia.R;
import com.valnonia.component.widgets.NoScrollViewPager;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.component.adapter.TabPagerAdapter;

import java.util.ArrayList;

public class SettingBrokergeActivity extends AbstractFragmentActivity {

    private NoScrollViewPager viewPager;

    /**
     * Titles are matched to fragments by position, so their order must follow fragmentList.
     */
    private  String[] tabTitles = new String[]{"已设置商品","其他商品"};

    /**
     * Index 1 selects the second tab on start.
     */
    private int currentTab = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setbrokerge_money_layout);
        initTitleBarWithTitle(getString(R.string.setting_merck));
        initViewPager();
    }

    private void initViewPager() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        ConfiguredProductFragment configuredProductFragment = new ConfiguredProductFragment();
        fragmentList.add(configuredProductFragment);

        OtherProductFragment otherProductFragment = new OtherProductFragment();
        fragmentList.add(otherProductFragment);

        TabPagerAdapter tabAdapter = new TabPagerAdapter(getSupportFragmentManager(),tabTitles,fragmentList);
        viewPager = (NoScrollViewPager) findViewById(R.id.noscoll_pager);
        viewPager.setAdapter(tabAdapter);

        TabPageIndicator tabIndicator = (TabPageIndicator) findViewById(R.id.tab_indicator);
        tabIndicator.setViewPager(viewPager);
        // Must come after setViewPager, because TabPageIndicator cannot select a page before a
        // pager is bound.
        tabIndicator.setCurrentItem(currentTab);
        tabIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
