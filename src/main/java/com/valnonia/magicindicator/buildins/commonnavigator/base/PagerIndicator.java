/*
 * Receives the same scroll, selection and scroll-state events as IndicatorNavigator, plus the list
 * of title views it draws against; LineIndicator keeps that list and reads each view's left and
 * width on every scroll.
 */
package com.valnonia.magicindicator.buildins.commonnavigator.base;

import android.view.View;

import java.util.List;

/**
 * The indicator drawn behind the titles of CommonNavigator (a View).
 */
public interface PagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The title views, in the indicator's own coordinates, that the indicator moves between. */
    void onPositionDataProvide(List<View> titleViews);
}
