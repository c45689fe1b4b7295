/*
 * Callbacks through which each title follows the pager: onSelected and onDeselected give the
 * settled state, and onLeave and onEnter give the progress in between, which the title views here
 * turn into a clip width, a blended colour or a scale.
 */
package com.valnonia.magicindicator.buildins.commonnavigator.base;

/**
 * One title of CommonNavigator (a View). leavePercent/enterPercent go from 0 to 1 while the page
 * scrolls away from or towards this title.
 */
public interface PagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
