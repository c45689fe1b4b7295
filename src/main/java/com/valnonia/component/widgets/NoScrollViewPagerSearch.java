/*
 * NoScrollViewPager subclass with no added behaviour; swiping stays off by default, as in its
 * parent class.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pager of the search screen: pages change only by code, not by swiping.
 */
public class NoScrollViewPagerSearch extends NoScrollViewPager {

    public NoScrollViewPagerSearch(Context context) {
        super(context);
    }

    public NoScrollViewPagerSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
