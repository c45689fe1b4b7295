/*
 * ScrollView whose only addition is a check for scroll offset zero; any downward scroll, even of
 * one pixel, makes isReadyForPullStart false until the view scrolls fully back.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Scrolling content of a pull-to-refresh wrapper; a pull may start only when it is at its top.
 */
public class ScrollViewContainer extends ScrollView {

    public ScrollViewContainer(Context context) {
        super(context);
    }

    public ScrollViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isReadyForPullStart() {
        return getScrollY() == 0;
    }
}
