// Stand-in for the BSFIT device-fingerprint SDK (com.device.fingerprint): no fingerprint server
// can be reached, so a collection reports an error on the main thread; it never succeeds.
package com.device.fingerprint;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.a.a.a.callback.ResponseCallback;

public class DeviceFingerprintCollector {
    private final Handler main = new Handler(Looper.getMainLooper());
    private ResponseCallback callback;

    public DeviceFingerprintCollector(Context context, String deviceId, String serverType) {
    }

    /** The result goes to the callback set by then, as the callers set it right after. */
    public void execute() {
        main.post(() -> {
            if (callback != null) {
                callback.respError("device fingerprint collection is not available");
            }
        });
    }

    public void onRespResult(ResponseCallback callback) {
        this.callback = callback;
    }

    public void releaseResource() {
        callback = null;
        main.removeCallbacksAndMessages(null);
    }
}
