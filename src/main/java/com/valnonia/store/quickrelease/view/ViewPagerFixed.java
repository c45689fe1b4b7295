/*
 * A ViewPager that catches IllegalArgumentException from the superclass touch and intercept
 * handlers. It prints the stack trace and reports the event as not handled instead of letting the
 * exception propagate.
 */
package com.valnonia.store.quickrelease.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ViewPagerFixed extends ViewPager {
    public ViewPagerFixed(Context context) {
        super(context);
    }
    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean b=false;
        try {
          // When the superclass throws, b stays false, so the event counts as unconsumed.
          b=  super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return b;
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean b=false;
        try {
           b= super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return b;
    }

}
