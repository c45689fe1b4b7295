/*
 * Callers ask applyFloatWindow before showing an overlay and go on only when it returns true; on
 * false the user has been sent to the settings screen, and the caller must check again later to
 * learn the outcome.
 */
package com.valnonia.component.floatwindow.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Whether the app may draw over other apps (the floating cart window), and asking for it.
 */
public class FloatWindowPermission {
    private static final FloatWindowPermission INSTANCE = new FloatWindowPermission();

    public static FloatWindowPermission getInstance() {
        return INSTANCE;
    }

    public boolean checkPermission(Context context) {
        // Before Android M (API 23) the grant comes with installation, so the check always passes
        // there and only newer versions consult Settings.canDrawOverlays.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /**
     * True when the permission is held; otherwise opens the system page that grants it and
     * returns false.
     */
    public boolean applyFloatWindow(Activity activity) {
        if (checkPermission(activity)) {
            return true;
        }
        // The package: URI opens this app's own entry in the overlay settings; no result comes
        // back to this class.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
        return false;
    }
}
