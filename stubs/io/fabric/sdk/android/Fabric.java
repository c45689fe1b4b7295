// Stand-in for Fabric (io.fabric.sdk.android): no Fabric service can be reached, so with()
// only logs the kits it was asked to start.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {
    private static final String TAG = "Fabric";

    private Fabric() {
    }

    /**
     * Returns void here, while Fabric's with() returns the Fabric instance.
     */
    public static void with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            Log.i(TAG, "not available, not started: " + kit.getClass().getSimpleName());
        }
    }
}
