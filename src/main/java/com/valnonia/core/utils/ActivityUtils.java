/*
 * Thin static forwards for screens to StringUtils2, DeviceInfoUtils and ImageLoader.
 */
package com.valnonia.core.utils;

import android.content.Context;
import android.widget.ImageView;

public class ActivityUtils {

    /** Counted characters: a Chinese character counts one, any other half (rounded up). */
    public static int count(String text) {
        // Adding 1 before the integer division rounds odd raw lengths up: a raw length of 5 gives
        // 3, and 4 gives 2.
        return (StringUtils2.calculateStringLength(text) + 1) / 2;
    }

    public static String getRunningActivityName(Context context) {
        return DeviceInfoUtils.getRunningActivityName(context);
    }

    public static String getVersionName(Context context) {
        return DeviceInfoUtils.getVersionName(context);
    }

    public static void showImage(String url, ImageView imageView) {
        ImageLoader.displayImage(StringUtils2.getImgURL(url), imageView);
    }
}
