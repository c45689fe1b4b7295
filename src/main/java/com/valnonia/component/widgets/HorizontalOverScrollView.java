/*
 * Horizontal scroller with overscroll always on, plus helpers for its scroll range and for
 * scrolling to an x position while keeping the current vertical offset.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroller that may be dragged past its ends (the platform overscroll effect).
 */
public class HorizontalOverScrollView extends HorizontalScrollView {

    public HorizontalOverScrollView(Context context) {
        super(context);
        setOverScrollMode(OVER_SCROLL_ALWAYS);
    }

    public HorizontalOverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_ALWAYS);
    }

    public HorizontalOverScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOverScrollMode(OVER_SCROLL_ALWAYS);
    }

    /** How far the content can scroll: its width beyond the visible width. */
    protected int getScrollRange() {
        if (getChildCount() == 0) {
            return 0;
        }
        // Example: a child 1500 px wide in a view 1080 px wide with 20 px padding on each side
        // gives 1500 - 1040 = 460; a child narrower than the inner width gives 0.
        return Math.max(0, getChildAt(0).getWidth() - (getWidth() - getPaddingLeft() - getPaddingRight()));
    }

    public void smoothScrollToX(int x) {
        smoothScrollTo(x, getScrollY());
    }

    /** Scrolls to x; a duration of 0 jumps there. */
    public void smoothScrollToX(int x, int duration) {
        // Zero or negative jumps at once; any positive value goes to smoothScrollTo, which uses
        // the platform's own timing rather than this duration.
        if (duration <= 0) {
            scrollTo(x, getScrollY());
        } else {
            smoothScrollToX(x);
        }
    }
}
