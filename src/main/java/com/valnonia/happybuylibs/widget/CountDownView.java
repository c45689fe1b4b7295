/*
 * Countdown view built on TimeDownView. It gives its own layout id through getView. After the base
 * initialisation, it binds timedown_day from its children and marks timedown_second as selected.
 */
package com.valnonia.happybuylibs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.valnonia.component.widgets.TimeDownView;
import com.valnonia.happybuylibs.ResourceIds;

/**
 * 倒计时
 */

public class CountDownView extends TimeDownView {

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownView(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);

        // Looked up only after super.initView, so the base setup runs first; findViewById gives
        // null if the layout lacks this id.
        timedown_day = (TextView) findViewById(ResourceIds.ResourceId.timedown_day);

        // Selected state lets a selector-based drawable or colour on the seconds field show its
        // alternate look.
        timedown_second.setSelected(true);
    }

    @Override
    public int getView() {
        return ResourceIds.ResourceLayout.view_count_down;
    }
}
