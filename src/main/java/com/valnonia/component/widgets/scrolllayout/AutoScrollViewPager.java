/*
 * A ViewPager subclass that adds nothing beyond the two standard constructors, so it can be
 * created in code or from layout XML.
 */
package com.valnonia.component.widgets.scrolllayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager of card lists (such as the evaluation cards).
 */
public class AutoScrollViewPager extends ViewPager {

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
