/*
 * GridView that measures to the full height of its rows; LineGridView builds on it to draw cell
 * lines.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * GridView that takes the full height of its rows, for use inside scrolling parents.
 */
public class NoScrollGridView extends android.widget.GridView {

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest MeasureSpec size makes the grid measure all of its rows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
