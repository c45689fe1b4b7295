/*
 * Countdown widget variant with its own layout, whose day field uses the timedown_day id and whose
 * seconds view starts selected.
 */
package com.valnonia.cms.clothingbatch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.valnonia.cms.R;
import com.valnonia.component.widgets.TimeDownView;

public class ConfereceTimeDownView extends TimeDownView {

    public ConfereceTimeDownView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ConfereceTimeDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConfereceTimeDownView(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        timedown_day = (TextView) findViewById(R.id.timedown_day);
        // Relies on super.initView having already set timedown_second; moving this above the super
        // call would fail on null.
        timedown_second.setSelected(true);
    }

    @Override
    public int getView() {
        return R.layout.view_conferece_time;
    }
}
