/*
 * Holds one installed app's metadata and turns it into a JSON object: its label, package name,
 * version name, a system-app flag and three millisecond timestamps. Instances are filled through
 * the setters. getJSONObject then writes six of the fields under fixed string keys; the system-app
 * flag is not written. If a JSONException occurs while building, it is logged and the partly
 * filled object is returned.
 */
package com.dorsatec.sdk.security.deviceid;

import com.dorsatec.sdk.security.base.b.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInfo {

    private static final String TAG = AppInfo.class.getSimpleName();
    private String appName = null;
    private String packageName = null;
    private String versionName = null;
    /**
     * Stays false unless setSystemApp is called; AppInfoCollector sets it for every record it
     * builds.
     */
    private boolean systemApp = false;
    private long installTime = 0L;
    private long lastUpdateTime = 0L;
    /**
     * AppInfoCollector fills this from File.lastModified of the app's source file, so it is 0 when
     * that file cannot be read.
     */
    private long lastModifiedTime = 0L;

    // app json keys
    private static String packageNameKey = "app-package-name";
    /**
     * The key fields are static, so all instances share them, and they become the JSON property
     * names in getJSONObject.
     */
    private static String appNameKey = "app-name";
    private static String installTimeKey = "install-time";
    private static String lastUpdateTimeKey = "last-update-time";
    private static String lastModifiedTimeKey = "last-modified-time";
    private static String versionNameKey = "app-version-name";

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    // get app name
    protected String getAppName() {
        return appName;
    }

    // set app name
    protected void setAppName(String appName) {
        this.appName = appName;
    }

    // get package name
    protected String getPackageName() {
        return packageName;
    }

    // set package name
    protected void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    // determine is system application
    protected boolean isSystemApp() {
        return systemApp;
    }

    // set system app true or false
    protected void setSystemApp(boolean systemApp) {
        this.systemApp = systemApp;
    }

    // get install time
    protected long getInstallTime() {
        return installTime;
    }

    // set install time
    protected void setInstallTime(long installTime) {
        this.installTime = installTime;
    }

    // get last update time of app
    protected long getLastUpdateTime() {
        return lastUpdateTime;
    }

    // set last update time
    protected void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    // get last modify time
    protected long getLastModifiedTime() {
        return lastModifiedTime;
    }

    // set last modify time
    protected void setLastModifiedTime(long lastModifiedTime) {
        this.lastModifiedTime = lastModifiedTime;
    }

    // get app json object
    public JSONObject getJSONObject() {
        JSONObject appJSON = new JSONObject();
        try {
            // When appName, packageName or versionName is null, org.json's put removes that key
            // instead of writing null, so readers must treat these three keys as optional.
            appJSON.put(appNameKey, appName);
            appJSON.put(packageNameKey, packageName);
            appJSON.put(installTimeKey, installTime);
            appJSON.put(lastUpdateTimeKey, lastUpdateTime);
            appJSON.put(lastModifiedTimeKey, lastModifiedTime);
            appJSON.put(versionNameKey, versionName);
        } catch (JSONException e) {
            // JSONException here can only come from a rejected key or value; the remaining puts
            // after the failing one are skipped.
            Logger.e(TAG, TAG, e);
        }
        return appJSON;
    }

    // get json string
    public String getJSONString() {
        // A new JSONObject is built on every call, so the string always reflects the current field
        // values.
        return getJSONObject().toString();
    }

}
