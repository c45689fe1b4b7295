/*
 * Keeps device, version, screen and network facts in static fields shared across the app, and
 * builds the common request header map from them. init must run before the version, screen size or
 * device id are known. Until then those fields stay at their defaults and getDeviceId returns an
 * empty string.
 */
package com.valnonia.core.api2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.NetworkUtils;

import java.util.HashMap;
import java.util.UUID;

/**
 * Device and client facts, and the common sy_* parameters sent with every request.
 */
public class ClientInfo {

    public static Context context;
    public static float density = 1.0f;
    public static String deviceId = "";
    public static String provinceId = "";
    public static String hardwareVersion = "";
    public static String latitude = "";
    public static String longitude = "";
    public static boolean networkConnected = true;

    private static String versionName = "";
    private static int screenWidth;
    private static int screenHeight;

    public static void init(Context ctx) {
        // The application context is kept when there is one, so the static field does not hold on
        // to the passed Activity.
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
            hardwareVersion = String.valueOf(info.versionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        density = dm.density;
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Called for its side effect of loading or creating the device id now that context is set.
        getDeviceId();
    }

    /** Reads the facts again, as after a change of network. */
    public static void updataSource(Context ctx) {
        init(ctx);
        updataNetType(ctx);
    }

    public static void updataNetType(Context ctx) {
        networkConnected = NetworkUtils.isNetworkConnected(ctx);
    }

    public static void getScreenParam(Activity activity) {
        if (context == null) {
            init(activity);
        }
        DisplayMetrics dm = new DisplayMetrics();
        // The window's display metrics replace the ones init read from resources.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = dm.density;
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    /** The id is made once per install and kept in the preferences. */
    public static String getDeviceId() {
        // Loaded once: after the first non-empty value, later calls return the cached field
        // without reading the preferences.
        if (TextUtils.isEmpty(deviceId) && context != null) {
            deviceId = AppPreferences.getDeviceId(context);
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString();
                AppPreferences.setDeviceId(context, deviceId);
            }
        }
        return deviceId;
    }

    public static HashMap<String, String> getHeadMap() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("sy_sy", "android");
        // Version name and version code are joined by a dot, so name 2.3 and code 45 give 2.3.45.
        map.put("sy_cv", versionName + "." + hardwareVersion);
        map.put("sy_ci", "1234");
        map.put("sy_iv", "1.2");
        map.put("sy_ch", "marketapp");
        String id = getDeviceId();
        // sy_di is left out while there is still no id, as before init.
        if (!TextUtils.isEmpty(id)) {
            map.put("sy_di", id);
        }
        return map;
    }
}
