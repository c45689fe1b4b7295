/*
 * EditText with no added behaviour; it only forwards the two usual constructors to the platform
 * text input.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Text input that can hold pictures (image spans) among its text.
 */
public class ImageEditText extends android.widget.EditText {

    public ImageEditText(Context context) {
        super(context);
    }

    public ImageEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
