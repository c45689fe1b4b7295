/*
 * EditText subclass with no added behaviour; it forwards the two usual constructors unchanged.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Text input of the order forms.
 */
public class MyEditTextv extends android.widget.EditText {

    public MyEditTextv(Context context) {
        super(context);
    }

    public MyEditTextv(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
