// Stand-in for Tencent MTA statistics (com.tencent.stat): no statistics service can be reached,
// so page resumes and pauses are only logged.
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

public class StatService {
    private static final String TAG = "MtaStatService";

    private StatService() {
    }

    public static void onResume(Context context) {
        Log.d(TAG, "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "pause " + context.getClass().getSimpleName());
    }
}
