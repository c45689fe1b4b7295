/*
 * Converts dp to pixels, adding 0.5 before truncation to round: 3dp at density 1.5 gives 4.5 +
 * 0.5, which becomes 5px.
 */
package com.valnonia.magicindicator.buildins;

import android.content.Context;

public final class UIUtil {

    private UIUtil() {
    }

    public static int dip2px(Context context, double dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
