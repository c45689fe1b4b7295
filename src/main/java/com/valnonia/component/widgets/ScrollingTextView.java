/*
 * TextView forced onto a single line that scrolls as a marquee without end; reporting itself as
 * always focused lets the marquee run without real focus.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * One-line text that scrolls sideways (marquee) when it does not fit.
 */
public class ScrollingTextView extends android.widget.TextView {

    public ScrollingTextView(Context context) {
        super(context);
    }

    public ScrollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    {
        // The instance initializer runs after the TextView constructor has read XML attributes, so
        // these settings replace any given in layout XML.
        setSingleLine(true);
        setEllipsize(android.text.TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
