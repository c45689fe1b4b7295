package com.valnonia.magicindicator;

/**
 * Page scroll state values.
 */

public interface ScrollState {

    /**
     * These values match ViewPager's SCROLL_STATE_IDLE, DRAGGING and SETTLING constants.
     */
    int IDLE = 0;

    int DRAGGING = 1;

    int SETTLING = 2;
}
