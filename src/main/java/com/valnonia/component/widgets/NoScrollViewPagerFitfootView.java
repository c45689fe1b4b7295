/*
 * Pager that measures each of its current child pages with an unbounded height and takes the
 * tallest one as its exact height.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Non-swiping pager whose height follows its tallest page, so views below it stay in place.
 */
public class NoScrollViewPagerFitfootView extends NoScrollViewPager {

    public NoScrollViewPagerFitfootView(Context context) {
        super(context);
    }

    public NoScrollViewPagerFitfootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Measures again, so the height follows the pages shown now. */
    public void resetHeight() {
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only pages the pager has already added as children count, so pages not yet created
            // do not affect the height.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // With no children, or with every child 0 high, the parent's height spec is kept.
        if (height > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
