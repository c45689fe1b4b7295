// Stand-in for the Samsung Pass SDK (com.samsung.android.sdk.pass): fingerprint is not supported
// here, so initialize() fails and no feature is enabled.
package com.samsung.android.sdk.pass;

import android.content.Context;

public class Spass {
    public void initialize(Context context) {
        // Always throws UnsupportedOperationException, whereas the SDK's initialize reports an
        // unsupported device with its own checked SsdkUnsupportedException.
        throw new UnsupportedOperationException("Samsung Pass is not supported on this device");
    }

    public boolean isFeatureEnabled(int feature) {
        return false;
    }
}
