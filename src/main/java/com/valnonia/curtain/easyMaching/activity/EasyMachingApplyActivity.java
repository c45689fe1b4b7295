/*
 * Hosts the simple processing application screen as tabbed lists: one EasyMachingListFragment per
 * entry of the easy_maching_apply string array, paged by a ViewPager and mirrored by a
 * MagicIndicator tab strip. That string array drives everything: it supplies the tab titles, the
 * fragment count and each fragment's page type, so adding an entry adds a tab.
 */
package com.valnonia.curtain.easyMaching.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.valnonia.component.adapter.TabPagerAdapter;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.curtain.R;
import com.valnonia.curtain.easyMaching.list.EasyMachingListFragment;
import com.valnonia.magicindicator.MagicIndicator;
import com.valnonia.magicindicator.MagicIndicatorHelper;
import com.valnonia.magicindicator.NavigatorAdapter;
import com.valnonia.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 简易加工申请
 */

public class EasyMachingApplyActivity extends ValnoNiaActivity {

    private MagicIndicator magicIndicator;
    protected ViewPager viewPager;
    protected TabPagerAdapter adapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public int getViewId() {
        return R.layout.activity_easy_maching_apply;
    }

    @Override
    public void afterViews() {
        initViews();
    }

    private void initViews() {
        titleBar.init("简易加工申请", true);
        magicIndicator = (MagicIndicator) this.findViewById(R.id.magic_Indicator_easy_maching);
        viewPager = (ViewPager) this.findViewById(R.id.pager);
        String[] stringArray = getResources().getStringArray(R.array.easy_maching_apply);
        // Each fragment gets page_type = index + 1, so the first tab asks for type 1 and the
        // second for type 2; the list fragment sends this as the type of its request.
        for (int i = 0; i < stringArray.length; i++) {
            EasyMachingListFragment easyMachingFragment = new EasyMachingListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("page_type", i + 1);
            easyMachingFragment.setArguments(bundle);
            fragments.add(easyMachingFragment);
        }
        adapter = new TabPagerAdapter(getSupportFragmentManager(), stringArray, fragments);
        // Keeps two pages on each side of the current one alive, so switching between nearby tabs
        // does not rebuild their fragments.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new NavigatorAdapter(Arrays.asList(stringArray), viewPager));
        magicIndicator.setNavigator(commonNavigator);
        MagicIndicatorHelper.bind(magicIndicator, viewPager);
    }
}
