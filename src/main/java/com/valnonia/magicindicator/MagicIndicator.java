/*
 * A frame container that hosts one navigator and fills itself with it when the navigator is also a
 * View. It relays pager scroll, selection and state callbacks to the navigator, and each relay is
 * skipped while no navigator is set.
 */
package com.valnonia.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.valnonia.magicindicator.navigator.IndicatorNavigator;

public class MagicIndicator extends FrameLayout {

    private IndicatorNavigator navigator;//导航中枢

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) {
            navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (navigator != null) {
            navigator.onPageScrollStateChanged(state);
        }
    }

    public IndicatorNavigator getNavigator() {
        return navigator;
    }

    public void setNavigator(IndicatorNavigator navigator) {
        // Setting the same navigator again returns early, so it is not detached and re-attached.
        if (this.navigator == navigator) {
            return;
        }
        if (this.navigator != null) {
            this.navigator.onDetachFromMagicIndicator();
        }
        this.navigator = navigator;
        // Old views are cleared even when the new navigator is null or not a View; such a
        // navigator is stored but never receives onAttachToMagicIndicator.
        this.removeAllViews();
        if (this.navigator instanceof View) {
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView((View) this.navigator, lp);
            this.navigator.onAttachToMagicIndicator();
        }
    }


}
