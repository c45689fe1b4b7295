// Stand-in for xUtils 2 (com.lidroid.xutils): debug logging under the caller's class and method name.
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {
    private LogUtils() {
    }

    private static String tag() {
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String className = caller.getClassName();
        // Gives class and method only, while xUtils's own tag also carries the caller's line
        // number.
        return className.substring(className.lastIndexOf('.') + 1) + "." + caller.getMethodName();
    }

    public static void d(String content) {
        Log.d(tag(), content);
    }

    public static void d(String content, Throwable tr) {
        Log.d(tag(), content, tr);
    }
}
