/*
 * Supplies WheelView's item count and pictures; a null picture leaves its place empty.
 */
package com.valnonia.component.widgets.wheelview.adapter;

import android.graphics.drawable.Drawable;

/**
 * Pictures placed round a WheelView.
 */
public interface WheelAdapter {
    Drawable getDrawable(int index);

    int getCount();
}
