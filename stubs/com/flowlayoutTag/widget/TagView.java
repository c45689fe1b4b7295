// Stand-in for the private flow-layout tag module (com.flowlayoutTag.widget): the view of one tag.
package com.flowlayoutTag.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TagView extends TextView {
    public TagView(Context context) {
        super(context);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
