/*
 * Hosts a TabActionBar that also acts as the title bar: getActionBar is overridden so the parent's
 * afterViews applies title, texts, icons and click listener to it. Tab names and the selected
 * index are restored and saved next to the parent's values, and the host context becomes the tab
 * listener when it implements onTabClick. After the views exist, tabs are built from the loaded
 * names and the loaded index is selected; TabSelectEvent instances passed to onEventMainThread
 * select tabs later.
 */
package com.valnonia.component.widgets.actionbar.fragment;

import android.content.Context;
import android.os.Bundle;

import com.valnonia.component.ComponentResources;
import com.valnonia.component.events.TabSelectEvent;
import com.valnonia.component.widgets.actionbar.NormalActionBar;
import com.valnonia.component.widgets.actionbar.TabActionBar;
import com.valnonia.component.widgets.actionbar.click.onTabClick;
import com.valnonia.core.enums.ActivityExtraKey;

/**
 * 带Tab头的标题栏切换界面
 */
public class TabActionBarFragment extends NormalActionBarFragment {
    protected TabActionBar mTabActionBar;

    protected String[] mTabNames;
    /**
     * Defaults to the first tab when no index is supplied.
     */
    protected int mSelectTabIndex = 0;

    protected onTabClick mActionBarTabClick;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A failed cast leaves the listener null, and that null is still passed to the tab bar
            // in afterViews.
            mActionBarTabClick = (onTabClick) context;
        } catch (ClassCastException e) {
        }
    }

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        Bundle bundle;
        if (savedInstanceState == null) {
            bundle = this.getArguments();
        } else {
            bundle = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE
                    .toString());
        }
        if (bundle != null) {
            mTabNames = bundle.getStringArray(ActivityExtraKey.TAB_NAMES
                    .toString());
            // A missing key selects index 0.
            mSelectTabIndex = bundle.getInt(
                    ActivityExtraKey.TAB_SELECT_INDEX.toString(), 0);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Tab state joins the parent's keys in the same shared bundle.
        this.bundle.putStringArray(ActivityExtraKey.TAB_NAMES.toString(),
                mTabNames);
        this.bundle.putInt(ActivityExtraKey.TAB_SELECT_INDEX.toString(),
                mSelectTabIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getViewId() {
        return ComponentResources.layout.fragment_actionbar_tab;
    }

    @Override
    public NormalActionBar getActionBar() {
        // Overridden so the parent's afterViews styles the tab bar found by actionbar_tab.
        return (TabActionBar) view.findViewById(ComponentResources.id.actionbar_tab);
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        // The same view is looked up again with its TabActionBar type for the tab-specific calls
        // below.
        mTabActionBar = (TabActionBar) view.findViewById(ComponentResources.id.actionbar_tab);
        mTabActionBar.setOnTabActionBarClick(mActionBarTabClick);
        // Without names no tabs are built and the loaded index is not applied.
        if (mTabNames != null) {
            setTabNames(mTabNames);
            // Selection runs after the names are set so the index refers to the tabs just built.
            setSelectTab(mSelectTabIndex);
        }
    }

    public void setSelectTab(int selectTabIndex) {
        // mTabActionBar is assigned only in afterViews, so this and setTabNames need the views to
        // exist first.
        mTabActionBar.setSelectTab(selectTabIndex);
    }

    /**
     * 设置标题头传的参数，参数类型是String数组
     */
    public void setTabNames(String[] tabNames) {
        mTabActionBar.setTabNames(tabNames);
    }

    /**
     * 根据传的Event选择相应的标题头
     */
    public void onEventMainThread(TabSelectEvent event) {
        // Forwards the event's index as-is to the tab bar.
        setSelectTab(event.getTabIndex());
    }

}
