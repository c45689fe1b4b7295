/*
 * Adds a row of tabs to the action bar by swapping in a tab layout and handing tab names,
 * selection, clicks and tab attributes to the TabView found in it.
 */
package com.valnonia.component.widgets.actionbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.valnonia.component.ComponentResources;
import com.valnonia.component.widgets.actionbar.click.onTabClick;

public class TabActionBar extends NormalActionBar {

    /**
     * Bound in bindViews while the base constructor runs; every method here except
     * setOnTabActionBarClick assumes the layout contains it.
     */
    private TabView mTabViews;

    public void setOnTabActionBarClick(onTabClick click) {
        if (mTabViews != null) {
            mTabViews.setTabClick(click);
        }
    }

    public int getTabCount() {
        return mTabViews.getChildCount();
    }

    /**
     * Delegates to the one-argument base constructor, so init runs with no attribute set.
     */
    public TabActionBar(Context context, TypedArray array) {
        super(context);
    }

    public TabActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabActionBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected View initView() {
        return View.inflate(getContext(), ComponentResources.Layout.widget_actionbar_tab, null);
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        mTabViews = (TabView) view.findViewById(ComponentResources.Id.actionbar_tab);
    }

    @Override
    protected void readAttributes(TypedArray array) {
        super.readAttributes(array);
        // TabView reads from the same array before init recycles it, so it must not keep the
        // array.
        mTabViews.obtainStyledAttributesFromTabActionBar(array);//tab的属性交给tabview处理
    }


    /**
     * 设置tab名子
     *
     * @param tabNames 传递进来的tab名字
     */
    public void setTabNames(String[] tabNames) {
        mTabViews.setTabNames(tabNames);
    }

    public void setSelectTab(int index) {
        // Selecting the tab that is already selected is skipped, so a repeat selection never
        // reaches TabView.
        if (mTabViews.getSelectTabIndex() != index) {
            mTabViews.setSelectTab(index);
        }
    }
}
