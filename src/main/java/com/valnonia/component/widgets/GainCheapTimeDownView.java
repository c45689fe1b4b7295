/*
 * A TimeDownView variant that supplies its own layout and marks its seconds view as selected once
 * the base setup has run.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.valnonia.component.ComponentResources;

/**
 * 超值低价
 */
public class GainCheapTimeDownView extends TimeDownView {


    public GainCheapTimeDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GainCheapTimeDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GainCheapTimeDownView(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        // Applied after super.initView so the selected state is set on the seconds view once the
        // base setup is done.
        timedown_second.setSelected(true);
    }

    @Override
    public int getView() {
        // Layout resource for this variant's countdown.
        return ComponentResources.Layout.view_super_cheap_discount_time;
    }
}
