/*
 * Thin static wrappers over android.util.Log at debug and error level, passing the tag and message
 * through unchanged.
 */
package com.dorsatec.sdk.security.base.b;

import android.util.Log;

public class Logger {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
