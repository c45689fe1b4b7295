/*
 * Adds no behaviour to EditText; the shown class only forwards the two standard constructors to
 * the superclass.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Input showing a date chosen from a picker.
 */
public class EditTextWithDate extends android.widget.EditText {

    public EditTextWithDate(Context context) {
        super(context);
    }

    public EditTextWithDate(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
