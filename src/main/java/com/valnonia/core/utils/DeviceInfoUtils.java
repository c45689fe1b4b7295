/*
 * Reads the app version name, the Android release, the device model and the screen size in pixels.
 * Also reads the class of the top activity in the most recent task through ActivityManager.
 */
package com.valnonia.core.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.List;

public class DeviceInfoUtils {

    /** "" when it cannot be read. */
    public static String getVersionName(Context context) {
        try {
            // The lookup is for this app's own package with flags 0. A NameNotFoundException ends
            // as "" and is never passed on.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getModelName() {
        return Build.MODEL;
    }

    /** width*height in pixels. */
    public static String getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The pixel counts follow the current orientation, for example 1080*1920 in portrait and
        // 1920*1080 in landscape.
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    /** The class name of the activity on top of this app's task; "" when unknown. */
    public static String getRunningActivityName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks only for the most recent task. A null manager, an empty list or a missing
        // topActivity all end as "".
        List<ActivityManager.RunningTaskInfo> tasks = manager != null ? manager.getRunningTasks(1) : null;
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
            return "";
        }
        return tasks.get(0).topActivity.getClassName();
    }
}
