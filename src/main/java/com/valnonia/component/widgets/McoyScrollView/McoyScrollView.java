/*
 * ScrollView subclass that adds nothing beyond passing its three constructors to the platform
 * scroll view. Scrolling, measuring and touch handling are all the stock ScrollView behaviour.
 */
package com.valnonia.component.widgets.McoyScrollView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Scroll view used as a page of a McoySnapPageLayout.
 */
public class McoyScrollView extends ScrollView {

    public McoyScrollView(Context context) {
        super(context);
    }

    public McoyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public McoyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
