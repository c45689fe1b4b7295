/*
 * Converts dp to pixels and reads the screen width, reloading the display metrics from the context
 * on every call.
 */
package com.valnonia.curtain.pager;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayUtils {
	
	private static DisplayMetrics displayMetrics;
	private static final float halfValue = 0.5f;

	/**
	 * 在屏幕分辨率不同的情况下让同一个 dp 值显示得差不多大
	 */
    public static int dip2px(Context context, float dipValue) {
        // Adding 0.5 rounds to nearest: density 1.5 times 315 is 472.5, giving 473.
        return (int) (getDensity(context) * dipValue + halfValue);
    }

    public static int getDisplayWidth(Context context) {
    	updateMetrics(context);
        return displayMetrics.widthPixels;
    }
    
    public static float getDensity(Context context) {
    	updateMetrics(context);
    	return displayMetrics.density;
    }

	private static synchronized void updateMetrics(Context context) {
		displayMetrics = context.getResources().getDisplayMetrics();
	}
}
