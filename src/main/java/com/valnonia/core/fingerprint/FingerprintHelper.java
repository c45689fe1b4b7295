/*
 * Holds one BaseAuthenticator chosen at construction and registers itself as that authenticator's
 * Callback, so every result passes through here before reaching the listener. Callers check
 * isHardwareEnable and isRegisteredFingerprint, then call startIdentify with a listener, and may
 * call cancelIdentify to stop the read.
 */
package com.valnonia.core.fingerprint;

import android.content.Context;

import com.valnonia.core.fingerprint.base.BaseAuthenticator;

/**
 * Picks the fingerprint reader of the device: the platform one, else Samsung Pass; forwards its
 * results to the listener of the current read.
 */
public class FingerprintHelper implements BaseAuthenticator.Callback {

    private BaseAuthenticator authenticator;
    private BaseAuthenticator.Callback listener;

    public FingerprintHelper(Context context) {
        authenticator = new FingerprintAuthenticator(context, this);
        // If neither reader reports hardware, the platform authenticator is kept. The field is
        // therefore never null, and isHardwareEnable then returns false.
        if (!authenticator.isHardwareEnable()) {
            // Built only when the platform reader has no hardware, so devices with both readers
            // always use the platform one.
            BaseAuthenticator samsung = new SamsungFingerprintAuthenticator(context, this);
            if (samsung.isHardwareEnable()) {
                authenticator = samsung;
            }
        }
    }

    public boolean isHardwareEnable() {
        return authenticator.isHardwareEnable();
    }

    public boolean isRegisteredFingerprint() {
        return authenticator.isRegisteredFingerprint();
    }

    public void startIdentify(int maxAvailableTimes, BaseAuthenticator.Callback listener) {
        // Replaced on every start, so results that arrive late from an earlier read go to the
        // newest listener.
        this.listener = listener;
        authenticator.startIdentify(maxAvailableTimes);
    }

    public void cancelIdentify() {
        // Leaves the listener in place; only the reader is stopped.
        authenticator.cancelIdentify();
    }

    @Override
    public void onSucceed() {
        // Results that arrive before the first startIdentify find a null listener and are dropped.
        // The same null check guards each forwarding method below.
        if (listener != null) {
            listener.onSucceed();
        }
    }

    @Override
    public void onNotMatch(int availableTimes) {
        if (listener != null) {
            listener.onNotMatch(availableTimes);
        }
    }

    @Override
    public void onFailed(boolean isDeviceLocked) {
        if (listener != null) {
            listener.onFailed(isDeviceLocked);
        }
    }

    @Override
    public void onStartFailedByDeviceLocked() {
        if (listener != null) {
            listener.onStartFailedByDeviceLocked();
        }
    }
}
