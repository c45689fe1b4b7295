package com.valnonia.loginsdk.c;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

/**
 * 跳转app工具类
 */

public class AppLaunchUtils {

    private AppLaunchUtils() {
        // Throws so this utility class cannot be instantiated, even by reflection.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Return the intent of launch app.
     *
     * @param context The context.
     * @param packageName The name of the package.
     * @return the intent of launch app
     */
    public static Intent getLaunchAppIntent(Context context, String packageName) {
        return getLaunchAppIntent(context, packageName, false);
    }

    /**
     * Return the intent of launch app.
     *
     * @param context The context.
     * @param packageName The name of the package.
     * @param isNewTask True to add new task flag, false otherwise.
     * @return the intent of launch app
     */
    public static Intent getLaunchAppIntent(Context context, String packageName, boolean isNewTask) {
        Intent intent = null;
        try {
            // Any exception from the package manager is logged and treated as no launch intent.
            intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null means the package is absent or has no launcher activity; the new-task flag is added
        // only when asked for.
        return intent != null ? withNewTaskFlag(intent, isNewTask) : null;
    }

    private static Intent withNewTaskFlag(Intent intent, boolean isNewTask) {
        return isNewTask ? intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) : intent;
    }

    /**
     * 检测一个Uri 是否能够使用
     */
    public static boolean checkIntent(Context context, Uri uri) {
        // True only when at least one activity can handle ACTION_VIEW for the URI.
        Intent action = new Intent();
        action.setAction(Intent.ACTION_VIEW);
        action.setData(uri);
        PackageManager packageManager = context.getPackageManager();

        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(action, 0);
        if (resolveInfos.size() > 0) {
            return true;
        }
        return false;
    }

}
