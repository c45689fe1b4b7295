/*
 * Registers a page change listener on the pager that passes each scroll, selection and state event
 * straight to the indicator. Every call adds another listener, so binding the same pair twice
 * makes the indicator receive each event twice.
 */
package com.valnonia.magicindicator;

import android.support.v4.view.ViewPager;

/**
 * Forwards ViewPager page changes to a MagicIndicator.
 */

public class MagicIndicatorHelper {


    public static void bind(final MagicIndicator indicator, ViewPager viewPager){
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });
    }
}
