/*
 * Page events arrive as the pager reports them; the attach and detach calls bracket the
 * navigator's time inside a MagicIndicator.
 */
package com.valnonia.magicindicator.navigator;

/**
 * What MagicIndicator shows: it receives the ViewPager's page events.
 */
public interface IndicatorNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();
}
