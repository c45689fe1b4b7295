/*
 * Builds AppInfo records for installed packages. Names, version and install/update times come from
 * PackageInfo, and a last-modified time comes from the package's source file on disk. getAllApps
 * fills a record for each package but returns only those that filterApp does not flag. The two
 * JSON methods serialize such a list in list order. The PackageManager is fetched once in the
 * constructor and reused by every call.
 */
package com.dorsatec.sdk.security.deviceid;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dorsatec.sdk.security.base.b.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists installed packages through PackageManager. getAllApps keeps only apps that are not system
 * apps.
 */
public class AppInfoCollector {

    /**
     * The tag uses AppInfo's simple name, so log lines from this class appear under "AppInfo".
     */
    private static final String TAG = AppInfo.class.getSimpleName();
    private PackageManager packageManager = null;

    public AppInfoCollector(Context context) {
        super();
        this.packageManager = context.getPackageManager();

    }

    public List<AppInfo> getAllApps() {

        List<AppInfo> userAppInfos = new ArrayList<AppInfo>();
        // Flags 0 asks for the basic PackageInfo only, which is enough for names, version and
        // timestamps.
        List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);
        for (PackageInfo packageInfo : packageInfoList) {
            AppInfo appInfo = new AppInfo();
            String pkgName = packageInfo.packageName;
            long installTime = packageInfo.firstInstallTime;
            long lastUpdateTime = packageInfo.lastUpdateTime;
            String versionName = packageInfo.versionName;
            ApplicationInfo aInfo = packageInfo.applicationInfo;
            String appName = aInfo.loadLabel(packageManager).toString();
            String sourceDir = aInfo.sourceDir;
            File sourceFile = new File(sourceDir);
            // File.lastModified returns 0 when the source file is missing or unreadable, instead
            // of throwing.
            long lastModifiedTime = sourceFile.lastModified();
            // set
            appInfo.setPackageName(pkgName);
            appInfo.setAppName(appName);
            appInfo.setInstallTime(installTime);
            appInfo.setLastUpdateTime(lastUpdateTime);
            appInfo.setLastModifiedTime(lastModifiedTime);
            appInfo.setVersionName(versionName);
            // Records flagged by filterApp are dropped, so the returned list holds only apps
            // without FLAG_SYSTEM plus system apps that have been updated.
            if (filterApp(aInfo)) {
                appInfo.setSystemApp(true);
                continue;
            }
            appInfo.setSystemApp(false);
            userAppInfos.add(appInfo);
        }
        return userAppInfos;
    }

    /**
     * Returns true only when FLAG_SYSTEM is set and FLAG_UPDATED_SYSTEM_APP is not. For example, a
     * preinstalled app that received an update has both flags, so the result is false and the app
     * is kept.
     */
    public boolean filterApp(ApplicationInfo info) {
        if ((info.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                return true;
            }
        }
        return false;
    }

    public String getJSONArrayString(List<AppInfo> list) {
        JSONArray appArray = new JSONArray();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            AppInfo info = list.get(i);
            JSONObject appJSON = info.getJSONObject();
            try {
                appArray.put(i, appJSON);
            } catch (JSONException e) {
                Logger.e(TAG, TAG, e);
            }
        }
        return appArray.toString();
    }

    /**
     * Same loop as getJSONArrayString but returns the array itself; each element is at the index
     * its record had in the list, and an empty list gives an empty array.
     */
    public JSONArray getJSONArray(List<AppInfo> list) {
        JSONArray appArray = new JSONArray();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            AppInfo info = list.get(i);
            JSONObject appJSON = info.getJSONObject();
            try {
                appArray.put(i, appJSON);
            } catch (JSONException e) {
                Logger.e(TAG, TAG, e);
            }
        }
        return appArray;
    }
}
