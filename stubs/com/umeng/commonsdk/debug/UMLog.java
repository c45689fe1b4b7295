// Stand-in for the Umeng common SDK's debug log (com.umeng.sdk:common, not served), which Umeng push
// 4.2.0 writes to; the messages go to the Android log.
package com.umeng.commonsdk.debug;

import android.util.Log;

public class UMLog {
    public static void mutlInfo(String tag, int level, String... messages) {
        for (String message : messages) {
            aq(tag, level, message);
        }
    }

    public static void mutlInfo(String tag, int level, String message) {
        aq(tag, level, message);
    }

    public static void aq(String tag, int level, String message) {
        Log.d(tag, message);
    }
}
