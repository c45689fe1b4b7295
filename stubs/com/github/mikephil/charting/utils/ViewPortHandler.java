// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): the area of a chart that holds the bars or slices.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF contentRect = new RectF();

    public RectF getContentRect() {
        // This stays an empty rectangle, unlike the library's, which the chart sizes.
        return contentRect;
    }
}
