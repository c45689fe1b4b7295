/*
 * Reads the app's label and version code from the PackageManager, and hands a package file to the
 * system installer.
 */
package com.valnonia.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

public class AppUtils {

    public static String getApplicationName(Context context) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(pm.getApplicationLabel(info));
    }

    /** 0 when it cannot be read. */
    public static int getAppVersionCode(Context context) {
        try {
            // Looks up this app's own package with flags 0. NameNotFoundException is checked, so
            // it must be caught, and 0 doubles as the failure value.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /** Hands the downloaded package to the system installer. */
    public static void installAPK(File apk, Activity activity) {
        if (apk == null || !apk.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Uri.fromFile gives a file uri, and the package-archive MIME type routes the intent to
        // the installer.
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        // NEW_TASK starts the installer in its own task rather than on top of the calling
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
