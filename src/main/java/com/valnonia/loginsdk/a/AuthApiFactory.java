/*
 * Builds AuthApi instances by handing the debug flag to LogUtils first and then creating an
 * AuthApiImpl for the given context and app id.
 */
package com.valnonia.loginsdk.a;

import android.content.Context;

import com.valnonia.loginsdk.c.LogUtils;

/**
 * sdk工厂类
 */

public class AuthApiFactory {

    private AuthApiFactory() {
        // Throws even when called through reflection, so the class is only usable through its
        // static methods.
        throw new RuntimeException(AuthApiFactory.class.getSimpleName() + " should not be instantiated");
    }

    public static AuthApi createAPI(final Context context, final String appId) {
        // Passes false as the debug flag.
        return createAPI(context, appId, false);
    }

    /**
     * 创建一个授权实现类
     */
    public static AuthApi createAPI(final Context context, final String appId, final boolean debug) {
        LogUtils.setDebugMode(debug);
        return new AuthApiImpl(context, appId);
    }
}
