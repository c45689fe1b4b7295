/*
 * Displays a horizontally paged banner of navigation entries taken from a NavigationTab, with a
 * background color from the same tab. afterViews binds the pager and its container. updateView
 * builds the adapter on its first call and only refreshes it afterwards, opening on the entry
 * whose link contains the given path. Page changes are forwarded to OnSelectedViewPageListener
 * with the index and that entry's link. The list and color persist between calls, so a null tab
 * reuses the previous values.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.valnonia.component.ComponentResources;
import com.valnonia.component.adapter.BannerPagerAdapter;
import com.valnonia.component.banner.transformer.DepthPageTransformer;
import com.valnonia.component.baseui.ViewBase;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.moduleBean.cms.common.CmsNavigation;
import com.valnonia.core.moduleBean.cms.common.NavigationTab;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

public class EcosphereBannerTabView extends ViewBase implements ViewPager.OnPageChangeListener {
    private ViewPager mViewPager;
    private NavigationTab tabData;
    private String path = "";
    private String bgColor = "";
    private FrameLayout rlViewpager;

    public EcosphereBannerTabView(Context context) {
        super(context);
    }

    public EcosphereBannerTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EcosphereBannerTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getViewId() {
        return ComponentResources.Layout.view_ecospherebanner;
    }

    @Override
    public void afterViews(View view) {
        rlViewpager = (FrameLayout) findViewById(ComponentResources.Id.rl_id_viewpager);
        mViewPager = (ViewPager) findViewById(ComponentResources.Id.id_viewpager);
    }

    /**
     * Shared by updateView, getSelectIndex and onPageSelected; replaced only when a non-null tab
     * arrives.
     */
    private ArrayList<CmsNavigation> navigationList;

    /**
     * Returns the first index whose link contains hrefUrl, or 0 if none does. With links ending in
     * "list" and "shop", the path "shop" gives 1 and "cart" gives 0; an empty list or path also
     * gives 0.
     */
    private int getSelectIndex(String hrefUrl) {
        int defaultIndex = 0;
        if (StringUtils2.ListNotNull(navigationList) && StringUtils2.StringNotNull(hrefUrl)) {
            for (int i = 0; i < navigationList.size(); i++) {
                if (navigationList.get(i).getHrefUrl().contains(hrefUrl)) {
                    defaultIndex = i;
                    break;
                }
            }
        }

        return defaultIndex;
    }

    /**
     * Null until the first updateView call that has entries; whether it is set decides between
     * first-time setup and refresh.
     */
    BannerPagerAdapter mAdapter;

    /**
     * On later calls the new list goes to the adapter's notify, while the current page, margin,
     * transformer and listener stay as they are.
     */
    public void updateView(String path, NavigationTab tabData) {
        EcosphereBannerTabView.this.path = path;
        EcosphereBannerTabView.this.tabData = tabData;


        if (tabData != null) {
            navigationList = tabData.getNavigationList();
            bgColor = tabData.getBgColor();
        }

        if (StringUtils2.ListNotNull(navigationList) && getContext() != null) {

            // Margin, three off-screen pages, the depth transformer and the listener are set only
            // here, so a refresh does not register the listener again.
            if (mAdapter == null) {
                mViewPager.setPageMargin(DensityUtils.dip2px(getContext(), 10));
                mViewPager.setOffscreenPageLimit(3);
                mAdapter = new BannerPagerAdapter(getContext(), navigationList);
                mViewPager.setAdapter(mAdapter);
                mViewPager.setPageTransformer(true, new DepthPageTransformer(20f));
                // The listener is added after this jump, so the initial position is not reported
                // through changeIndex.
                mViewPager.setCurrentItem(getSelectIndex(path), false);
                mViewPager.addOnPageChangeListener(this);
            } else {
                mAdapter.notify(navigationList);
            }
        }
        // Any exception from parsing the stored color falls back to white.
        try {
            rlViewpager.setBackgroundColor(Color.parseColor(bgColor));
        } catch (Exception e) {
            rlViewpager.setBackgroundColor(Color.WHITE);
        }

    }

    /**
     * Same flow as the two-argument form, except that a first-time adapter also receives
     * baseActivity; later calls only refresh the list and ignore it.
     */
    public void updateView(String path, NavigationTab tabData, BaseActivity baseActivity) {
        EcosphereBannerTabView.this.path = path;
        EcosphereBannerTabView.this.tabData = tabData;


        if (tabData != null) {
            navigationList = tabData.getNavigationList();
            bgColor = tabData.getBgColor();
        }

        if (StringUtils2.ListNotNull(navigationList) && getContext() != null) {

            if (mAdapter == null) {
                mViewPager.setPageMargin(DensityUtils.dip2px(getContext(), 10));
                mViewPager.setOffscreenPageLimit(3);
                mAdapter = new BannerPagerAdapter(getContext(), navigationList, baseActivity);
                mViewPager.setAdapter(mAdapter);
                mViewPager.setPageTransformer(true, new DepthPageTransformer(20f));
                mViewPager.setCurrentItem(getSelectIndex(path), false);
                mViewPager.addOnPageChangeListener(this);
            } else {
                mAdapter.notify(navigationList);
            }
        }
        try {
            rlViewpager.setBackgroundColor(Color.parseColor(bgColor));
        } catch (Exception e) {
            rlViewpager.setBackgroundColor(Color.WHITE);
        }

    }

    private OnSelectedViewPageListener onSelectedViewPageListener;

    public void setOnSelectedViewPageListener(OnSelectedViewPageListener onSelectedViewPageListener) {
        this.onSelectedViewPageListener = onSelectedViewPageListener;
    }


    public interface OnSelectedViewPageListener {
        void changeIndex(int index, String hrefUrl);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Reports the newly selected index and its entry's link; nothing is sent if there is no
     * listener or no entries.
     */
    @Override
    public void onPageSelected(int position) {
        if (onSelectedViewPageListener != null && StringUtils2.ListNotNull(navigationList)) {
            onSelectedViewPageListener.changeIndex(position, navigationList.get(position).getHrefUrl());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
