/*
 * Subclass of HorizontalListView that adds nothing; adapter handling and rebuilding come entirely
 * from the parent class.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Side-scrolling row of adapter views (the photos being taken).
 */
public class MyHorizontalListView extends HorizontalListView {

    public MyHorizontalListView(Context context) {
        super(context);
    }

    public MyHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
