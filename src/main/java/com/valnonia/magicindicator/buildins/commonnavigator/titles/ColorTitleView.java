/*
 * A centred TextView that switches between two stored colours only on onSelected and onDeselected.
 * The progress callbacks are empty here, so the colour jumps at selection; subclasses override
 * them to animate. The colour fields are protected so subclasses can blend between them.
 */
package com.valnonia.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.valnonia.magicindicator.buildins.commonnavigator.base.PagerTitleView;

/**
 * A text title shown in the selected colour when its page is selected, else in the normal colour.
 */
public class ColorTitleView extends TextView implements PagerTitleView {
    protected int normalColor;
    protected int selectedColor;

    public ColorTitleView(Context context) {
        // The null attribute set builds the view without XML attributes.
        super(context, null);
        setGravity(Gravity.CENTER);
    }

    /**
     * Only stores the colour; the text shows it at the next onSelected or onDeselected call.
     */
    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
    }

    /**
     * No effect during scrolling; TransitionTitleView and ScaleTitleView fill these in.
     */
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
