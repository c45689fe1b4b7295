// Stand-in for the Umeng common SDK's UMUtils (com.umeng.sdk:common, not served), which Umeng push
// 4.2.0 asks for the device's Umeng id; that id comes from Umeng's servers through the common SDK,
// so none is known (push sends an empty one).
package com.umeng.commonsdk.utils;

import android.content.Context;

public class UMUtils {
    public static String getUMId(Context context) {
        return null;
    }
}
