// Stand-in for the Baidu push SDK (com.baidu.android.pushservice): no push service can be
// reached, so startWork only logs.
package com.baidu.android.pushservice;

import android.content.Context;
import android.util.Log;

public class PushManager {
    private PushManager() {
    }

    public static void startWork(Context context, int loginType, String apiKey) {
        Log.i("PushManager", "Baidu push not available, not started (login type " + loginType + ")");
    }
}
