/*
 * Kept by the order list screen as the pager's listener. Each of the three callbacks is empty, so
 * scrolling or selecting a page changes nothing outside the pager and the fragments it shows.
 */
package com.valnonia.ui.order;

import android.support.v4.view.ViewPager;

/**
 * Page changes of the order list tabs: each tab's fragment loads its own orders, so the screen
 * itself has nothing to do on a change.
 */
class OrderPageChangeListener implements ViewPager.OnPageChangeListener {

    private OrderListActivity activity;

    OrderPageChangeListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
