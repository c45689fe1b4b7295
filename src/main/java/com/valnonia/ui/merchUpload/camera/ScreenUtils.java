/*
 * Reads the display size in pixels from the context's resources and derives the height-to-width
 * ratio from it, in the orientation current at call time.
 */
package com.valnonia.ui.merchUpload.camera;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels and its height-to-width ratio.
 */
class ScreenUtils {

    static Point getScreenMetrics(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    static float getScreenRate(Context context) {
        Point point = getScreenMetrics(context);
        // The cast makes this a float division, so 1080 by 1920 gives 1920 / 1080, about 1.78,
        // rather than the integer 1.
        return (float) point.y / point.x;
    }
}
