/*
 * Adds nothing beyond NoScrollViewPager's two forwarded constructors; all paging behaviour comes
 * from that superclass.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pager of the main tabs: pages change only through the tab bar, never by swiping.
 */
public class CustomViewPager extends NoScrollViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
