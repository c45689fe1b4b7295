/*
 * WebView that never consumes touch events, so gestures pass to the views around it.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Web view that shows content but takes no touches, so the page around it scrolls.
 */
public class NoTouchEventWebView extends android.webkit.WebView {

    public NoTouchEventWebView(Context context) {
        super(context);
    }

    public NoTouchEventWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        // Returning false for every event means links and scrolling inside the page get no
        // touches.
        return false;
    }
}
