/*
 * Adds a scale to the colour transition: both axes shrink in a straight line from 1 to minScale as
 * the title is left, and grow back as it is entered, after the parent has set the blended colour.
 */
package com.valnonia.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

/**
 * A transition title that also shrinks to minScale as its page scrolls away.
 */
public class ScaleTitleView extends TransitionTitleView {
    private float minScale = 0.75f;

    public ScaleTitleView(Context context) {
        super(context);
    }

    /**
     * The formulas below only interpolate, so a value above 1 makes a leaving title grow rather
     * than shrink.
     */
    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Example: minScale 0.75 and leavePercent 0.4 give 1 - 0.25 * 0.4 = 0.9.
        float scale = 1.0f + (minScale - 1.0f) * leavePercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Example: enterPercent 0.4 gives 0.75 + 0.25 * 0.4 = 0.85; at 1 the title is back at full
        // size.
        float scale = minScale + (1.0f - minScale) * enterPercent;
        setScaleX(scale);
        setScaleY(scale);
    }
}
