/*
 * Static helpers that move authorization parameters and results between activities. Requests are
 * packed either into a scheme URI's query string (getUri, startIntent) or into bundle extras for
 * an explicit component in the caller's own package (startWebAuthActivity). Results travel back as
 * errCode, authCode and errMsg extras to the entry activity named by ENTRY_ACTIVITY_SUFFIX, and
 * getAuthResp reads those keys back. The current process name serves as the package name
 * throughout, and several helpers cast their Context to Activity, so those helpers need an
 * Activity.
 */
package com.valnonia.loginsdk.c;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.valnonia.loginsdk.a.AuthConstants;
import com.valnonia.loginsdk.b.AuthResp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 授权工具类
 */

public class AuthUtils {

    /**
     * 获取应用进程名
     *
     * @return 应用进程名
     */
    public static String getAppProcessName(final Context context) {
        // Matches the current pid against the running processes and returns an empty string if
        // none matches.
        final int pid = android.os.Process.myPid();
        final ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (final ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }

        return "";
    }

    /**
     * Opens a scheme URI that carries the parameters as query values. It starts the URI only when
     * at least one activity resolves it, and returns false for an empty URI or when no handler
     * exists.
     */
    public static boolean startIntent(final Context context, final String authOpenUri, final Map<String, String> paramsMap) {
        boolean startActivitySuccess = false;
        final Uri uri = getUri(authOpenUri, paramsMap);

        if (uri == null) {
            LogUtils.d("传入的url为空:" + authOpenUri);
        } else {
            final Intent intent = new Intent();
            // NEW_TASK lets a non-Activity context start the intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(getUri(authOpenUri, paramsMap));
            final PackageManager packageManager = context.getPackageManager();

            // Resolving first avoids an ActivityNotFoundException; a resolved handler is taken as
            // success before startActivity runs.
            final List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
            if (resolveInfos.size() > 0) {
                startActivitySuccess = true;
            } else {
                startActivitySuccess = false;
            }
            if (startActivitySuccess) {
                context.startActivity(intent);
                LogUtils.d("启动成功:" + authOpenUri);
            } else {
                LogUtils.d("启动失败:" + authOpenUri);
            }
        }

        return startActivitySuccess;
    }

    /**
     * Returns null for a null or empty URI string. Otherwise each map entry is appended as an
     * encoded query parameter in the map's iteration order, so a base URI plus appId=x becomes
     * base?appId=x.
     */
    public static Uri getUri(final String uriString, final Map<String, String> paramsMap) {
        Uri uri = null;
        if (TextUtils.isEmpty(uriString)) {
            uri = null;
        } else {
            final Uri.Builder builder = Uri.parse(uriString).buildUpon();
            for (final Map.Entry<String, String> entry : paramsMap.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            LogUtils.d("" + builder.build().toString());
            uri = builder.build();
        }
        return uri;
    }

    /**
     * Returns null when there is no intent or no extras. A missing errCode reads as 0, the same
     * value as ERR_CANCELLED, and missing strings read as null.
     */
    public static AuthResp getAuthResp(final Intent data) {
        AuthResp authResp = null;
        if (data != null && data.getExtras() != null) {
            final Bundle bundle = data.getExtras();
            authResp = new AuthResp();
            authResp.setAuthCode(bundle.getString(AuthConstants.AUTH_CODE_KEY));
            authResp.setErrCode(bundle.getInt(AuthConstants.ERR_CODE_KEY));
            authResp.setErrMsg(bundle.getString(AuthConstants.ERR_MSG_KEY));
        }
        return authResp;
    }


    /**
     * 发送调起页面授权结果
     *
     * @param authCode 授权码
     * @param errCode  错误码
     * @param errMsg   错误信息
     */
    public static void authResult(final Context context, final String authCode, final int errCode, final String errMsg) {
        // getAuthResp reads these same three keys back.
        final Bundle bundle = new Bundle();
        bundle.putInt(AuthConstants.ERR_CODE_KEY, errCode);
        bundle.putString(AuthConstants.AUTH_CODE_KEY, authCode);
        bundle.putString(AuthConstants.ERR_MSG_KEY, errMsg);

        // The entry activity is the caller's package plus ENTRY_ACTIVITY_SUFFIX, e.g. "a.b" gives
        // "a.b.zallgoapi.ValnoniaEntryActivity".
        final String authEntryActivityName = AuthUtils.getAppProcessName(context) + AuthConstants.ENTRY_ACTIVITY_SUFFIX;
        // Both package and class come from getAppProcessName, so the component resolves only when
        // the process name equals the app's package name.
        final ComponentName componentName = new ComponentName(AuthUtils.getAppProcessName(context), authEntryActivityName);
        // A failed start is only logged by startActivityWithBundle. The context is finished
        // anyway, and the cast below requires it to be an Activity.
        startActivityWithBundle(context, componentName, bundle);
        ((Activity) context).finish();
    }

    /**
     * Copies only the app id and package name from the map into extras and starts the named
     * activity in the caller's own package. It returns true when startActivity did not throw.
     */
    public static boolean startWebAuthActivity(final Context context, final String H5_AUTH_ACTIVITY_NAME, Map<String, String> paramsMap) {
        Bundle bundle = new Bundle();
        bundle.putString(AuthConstants.APP_ID_KEY, paramsMap.get(AuthConstants.APP_ID_KEY));
        bundle.putString(AuthConstants.APP_PACKAGE_NAME_KEY, paramsMap.get(AuthConstants.APP_PACKAGE_NAME_KEY));
        return startActivityWithBundle(context, new ComponentName(AuthUtils.getAppProcessName(context), H5_AUTH_ACTIVITY_NAME),
                bundle);
    }

    /**
     * Returns false for a null component or when startActivity throws, for example when the
     * component is not declared; the exception is only logged.
     */
    private static boolean startActivityWithBundle(final Context context, final ComponentName componentName, final Bundle bundle) {
        boolean startActivitySuccess = false;
        if (componentName != null) {
            try {
                final Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(componentName);

                if (bundle != null) {
                    intent.putExtras(bundle);
                }
                context.startActivity(intent);
                startActivitySuccess = true;
            } catch (final Exception e) {
                LogUtils.d("启动回调页面异常，请检查配置 ");
            }
        }
        return startActivitySuccess;
    }

    /**
     * 获取外部应用传递过来的参数
     */
    public static String getBundleValue(Context activity, final String parameterKey) {
        // Starts as an empty string, which is returned when there is no intent or no extras. With
        // extras present, a missing key gives null from Bundle.getString.
        String parameterValue = "";
        // The cast requires the context to be an Activity.
        Intent intent = ((Activity)activity).getIntent();
        if (intent == null) {
            parameterValue = "";
        } else {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                LogUtils.d("parameterKey: " + bundle.getString(parameterKey));
                parameterValue = bundle.getString(parameterKey);
            }
        }
        return parameterValue;
    }

    /**
     * 获取scheme拼接在url后面的参数
     */
    public static String getUriQuery(Context activity, final String parameterKey) {
        // Prefers the query parameter of the intent's data URI and falls back to a string extra
        // with the same key. Either branch can give null; an empty string comes only when there is
        // no intent.
        String parameterValue;
        final Intent intent = ((Activity)activity).getIntent();
        if(intent == null){
            parameterValue = "";
        }else {
            LogUtils.d("scheme:" + intent.getScheme());
            Uri uri = intent.getData();
            if(uri!=null){
                LogUtils.d("parameterKey: " +uri.getQueryParameter(parameterKey));
                parameterValue = uri.getQueryParameter(parameterKey);
            }else{
                parameterValue = intent.getStringExtra(parameterKey);
            }
        }

        return parameterValue;
    }

    /**
     * 获取url中某个参数的值
     */
    public static String getUrlParamValue(final String url, final String key) {
        String paramsString = "";
        if (url != null) {
            String[] spliteResult = url.split("[?]");
            if (spliteResult.length > 1) {
                paramsString = spliteResult[1];
            }
        }
        return getQueryMap(paramsString).get(key);
    }

    /**
     * Splits on & and then on =, keeping the first two pieces. So a=b=c maps a to b, a bare flag
     * maps to an empty string, and a repeated key keeps its last value. Values are not
     * URL-decoded.
     */
    public static Map<String, String> getQueryMap(final String query) {
        final Map<String, String> map = new HashMap<String, String>();
        final String[] params = query.split("[&]");
        for (final String param : params) {
            final String[] fields = param.split("[=]");
            if (fields.length > 1) {
                map.put(fields[0], fields[1]);
            } else if( fields[0] != "" ){
                map.put(fields[0], "");
            }

        }
        return map;
    }
}
