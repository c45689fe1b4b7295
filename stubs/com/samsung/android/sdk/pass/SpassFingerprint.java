// Stand-in for the Samsung Pass SDK (com.samsung.android.sdk.pass): fingerprint is not supported,
// so no finger is registered and an identify request fails.
package com.samsung.android.sdk.pass;

import android.content.Context;

public class SpassFingerprint {

    public interface IdentifyListener {
        void onFinished(int eventStatus);

        void onReady();

        void onStarted();

        void onCompleted();
    }

    public SpassFingerprint(Context context) {
    }

    public boolean hasRegisteredFinger() {
        return false;
    }

    public void startIdentify(IdentifyListener listener) {
        // Always throws, so the listener is never called, unlike the SDK, which reports through
        // it.
        throw new SpassInvalidStateException("fingerprint is not supported", 0);
    }

    /** Nothing can have been started, so there is nothing to cancel. */
    public void cancelIdentify() {
    }
}
