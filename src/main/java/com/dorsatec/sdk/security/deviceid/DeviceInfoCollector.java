/*
 * Collects build, locale, screen, app and hardware attributes into a string map keyed by the
 * DeviceInfo constants, to be sent to the device ID service. getInstant wraps a context, and
 * getInfoMap reads everything again on every call. It passes the MAC address and battery data on
 * to MacAddressStore and BatteryInfo.
 */
package com.dorsatec.sdk.security.deviceid;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Collects the device attributes sent to the device ID service, keyed by the DeviceInfo names.
 */
public class DeviceInfoCollector {
    private final Context context;

    private DeviceInfoCollector(Context context) {
        // Keeps the application context, so a collector built from an Activity does not hold that
        // Activity; a null context throws here.
        this.context = context.getApplicationContext();
    }

    /**
     * Creates a new collector on every call; nothing is cached.
     */
    public static DeviceInfoCollector getInstant(Context context) {
        return new DeviceInfoCollector(context);
    }

    /**
     * A fresh map on every call; a value that cannot be read is left empty.
     */
    public Map<String, String> getInfoMap() {
        Map<String, String> info = new HashMap<String, String>();
        info.put(DeviceInfo.BOARD, Build.BOARD);
        info.put(DeviceInfo.BRAND, Build.BRAND);
        info.put(DeviceInfo.DEVICE, Build.DEVICE);
        info.put(DeviceInfo.FINGERPRINT, Build.FINGERPRINT);
        info.put(DeviceInfo.HARDWARE, Build.HARDWARE);
        info.put(DeviceInfo.MANUFACTURER, Build.MANUFACTURER);
        info.put(DeviceInfo.PRODUCT, Build.PRODUCT);
        info.put(DeviceInfo.OS_NAME, "android");
        info.put(DeviceInfo.OS_VERSION, Build.VERSION.RELEASE);
        info.put(DeviceInfo.TIME_ZONE, TimeZone.getDefault().getID());
        info.put(DeviceInfo.COUNTRY_CODE, Locale.getDefault().getCountry());
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width, then height, in pixels for the current configuration, for example 1080x2340 on a
        // portrait screen.
        info.put(DeviceInfo.SCREEN_RES, metrics.widthPixels + "x" + metrics.heightPixels);
        info.put(DeviceInfo.APP_PACKAGE_NAME, context.getPackageName());
        try {
            // Flag 0 asks only for the basic package data, which includes versionName; if the
            // lookup fails, an empty version is stored.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            info.put(DeviceInfo.APP_VERSION, packageInfo.versionName);
        } catch (Exception e) {
            info.put(DeviceInfo.APP_VERSION, "");
        }
        info.put(DeviceInfo.MAC_ADDRESS, MacAddressStore.getMacAddress(context));
        info.put(DeviceInfo.BATTERY_INFO, BatteryInfo.getBatteryJSONInfo(context));
        return info;
    }
}
