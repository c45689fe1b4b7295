package com.valnonia.newv.orderlist.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A horizontal scroll view that may be pulled past its ends and springs back.
 */
public class HorizontalOverScrollView extends HorizontalScrollView {

    private static final int MAX_OVER_SCROLL_X = 100;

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

    /** How far the content can scroll: its width beyond the view's own. */
    protected int getScrollRange() {
        if (getChildCount() == 0) {
            return 0;
        }
        return Math.max(0, getChildAt(0).getWidth() - (getWidth() - getPaddingLeft() - getPaddingRight()));
    }

    public void smoothScrollToX(int x) {
        smoothScrollTo(x, getScrollY());
    }

    /** Scrolls to x; a duration of 0 jumps there at once. */
    public void smoothScrollToX(int x, int duration) {
        if (duration == 0) {
            scrollTo(x, getScrollY());
        } else {
            smoothScrollTo(x, getScrollY());
        }
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                MAX_OVER_SCROLL_X, maxOverScrollY, isTouchEvent);
    }
}
