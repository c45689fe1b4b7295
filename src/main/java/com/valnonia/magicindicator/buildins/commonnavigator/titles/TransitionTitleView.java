/*
 * Overrides ColorTitleView's progress callbacks to blend the normal and selected colours with
 * ArgbEvaluator, while onSelected and onDeselected still set the two end colours exactly.
 */
package com.valnonia.magicindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;

/**
 * A colour title whose colour moves gradually between normal and selected while the page
 * scrolls.
 */
public class TransitionTitleView extends ColorTitleView {
    /**
     * One evaluator is shared by every instance.
     */
    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    public TransitionTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // leavePercent 0 keeps selectedColor and 1 reaches normalColor; halfway, each ARGB channel
        // lies midway between the two.
        setTextColor((Integer) EVALUATOR.evaluate(leavePercent, selectedColor, normalColor));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // The blend runs the other way here: enterPercent 0 is normalColor and 1 is selectedColor.
        setTextColor((Integer) EVALUATOR.evaluate(enterPercent, normalColor, selectedColor));
    }
}
