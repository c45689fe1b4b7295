/*
 * ImageView whose instance initializer sets FIT_CENTER after the base constructor has read XML
 * attributes, so this scale type replaces any scaleType given in layout XML.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Image of the feedback screens, shown whole (fit centre).
 */
public class TouchImageView extends android.widget.ImageView {

    public TouchImageView(Context context) {
        super(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    {
        setScaleType(ScaleType.FIT_CENTER);
    }
}
