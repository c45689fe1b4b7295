/*
 * ImageView measured with its width constraint applied to both sides.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Square image: its height follows its width.
 */
public class RectImageView extends android.widget.ImageView {

    public RectImageView(Context context) {
        super(context);
    }

    public RectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height gets the same spec as the width, so an exact width yields a square view.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
