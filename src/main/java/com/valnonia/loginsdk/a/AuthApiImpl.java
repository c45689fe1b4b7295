/*
 * Implements the authorization request for a host app. It packs the app id and the caller's
 * process name into a parameter map. It then either opens the authorization client through its URI
 * scheme or starts the in-app web authorization screen. Whether the client is installed picks the
 * route, and a failed scheme launch falls back to the web screen on API 19 and later.
 */
package com.valnonia.loginsdk.a;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import com.valnonia.loginsdk.b.BaseResp;
import com.valnonia.loginsdk.c.AppLaunchUtils;
import com.valnonia.loginsdk.c.AuthUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 外部应用与授权客户端进行授权的接口实现类
 */

public class AuthApiImpl implements AuthApi {

    /**
     * 上下文
     */
    private Context context;

    /**
     * 应用id
     */
    private String appId;

    public AuthApiImpl(final Context context, final String appId) {
        this.context = context;
        this.appId = appId;
    }

    /**
     * 判断当前设备是否安装登录客户端
     */
    @Override
    public boolean isAppInstalled() {
        // Installed means the package manager returns a launch intent for the client package, so a
        // package without a launcher activity counts as not installed.
        return AppLaunchUtils.getLaunchAppIntent(context, AuthConstants.PACKAGE_NAME) != null;
    }

    /**
     * 发送授权请求到授权客户端
     */
    @Override
    public boolean sendAuthReq() {
        boolean result = false;

        // 设置授权参数
        final Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put(AuthConstants.APP_ID_KEY, appId);
        // The current process name is sent as the caller's package name; getAppProcessName returns
        // an empty string when no running process matches.
        paramsMap.put(AuthConstants.APP_PACKAGE_NAME_KEY, AuthUtils.getAppProcessName(context));

        // 判断是否已经安装，没有安装走webView授权
        if (isAppInstalled()) {
            // 跳转授权
            final boolean startIntent = AuthUtils.startIntent(context, AuthConstants.EXTERNAL_APP_AUTH_URI, paramsMap);

            // startIntent returns true only when some activity resolves the scheme URI, so an
            // installed client that does not handle the scheme lands in the fallback below.
            if (startIntent) {
                result = true;
            } else {
                // webView授权
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    result = AuthUtils.startWebAuthActivity(context, AuthConstants.H5_AUTH_ACTIVITY_NAME, paramsMap);
                } else {
                    // Below API 19 there is no fallback: the user sees only a toast and the
                    // request reports false.
                    Toast.makeText(context, "请安装最新版的示例商城app", Toast.LENGTH_SHORT).show();
                    result = false;
                }
            }

        } else {
            // When the client is not installed the web screen is the only route, and the result is
            // true when startActivity did not throw.
            result = AuthUtils.startWebAuthActivity(context, AuthConstants.H5_AUTH_ACTIVITY_NAME, paramsMap);
        }
        return result;
    }

    /**
     * 发送授权响应，当前未实现，始终返回false
     */
    @Override
    public boolean sendResp(final BaseResp resp) {
        return false;
    }
}
