/*
 * Thin EditTextWithDel subclass adding setEditText, so callers can replace the text and optionally
 * move the cursor in one step.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Input with a clear mark (see EditTextWithDel) whose text can be replaced in one call.
 */
public class EditTextCloseView extends EditTextWithDel {

    public EditTextCloseView(Context context) {
        super(context);
    }

    public EditTextCloseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEditText(String text) {
        setEditText(text, false);
    }

    /** Replaces the text; the cursor goes to its end when asked. */
    public void setEditText(String text, boolean cursorToEnd) {
        setText(text);
        // e.g. "abc" puts the cursor at 3; a null text skips the cursor move.
        if (cursorToEnd && text != null) {
            setSelection(text.length());
        }
    }
}
