/*
 * Writes debug lines under one fixed tag, gated by a static flag.
 */
package com.valnonia.loginsdk.c;

import android.util.Log;

/**
 * Debug log of the login SDK; silent unless debug mode is set.
 */
public class LogUtils {
    private static final String TAG = "ValnoniaLoginSdk";
    /**
     * Shared by the whole process and false until setDebugMode(true) is called, so d drops every
     * message by default.
     */
    private static boolean debug = false;

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void d(String msg) {
        if (debug) {
            Log.d(TAG, msg);
        }
    }
}
