/*
 * Converts dp to pixels with the same rounding as UIUtil, and measures a view's natural height.
 */
package com.valnonia.magicindicator.buildins;

import android.content.Context;
import android.view.View;

public final class ViewMeasureUtils {

    private ViewMeasureUtils() {
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Height the view wants when nothing limits it; works before the view is laid out.
     */
    public static int getViewHeight(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Measuring with UNSPECIFIED in both directions imposes no bound. The call also replaces
        // the view's stored measured size until its next measure pass.
        view.measure(spec, spec);
        return view.getMeasuredHeight();
    }
}
