/*
 * Runs fingerprint checks through FingerprintManagerCompat and reports each outcome through
 * BaseAuthenticator's onSucceed, onNotMatch and onFailed. The constructor queries the hardware and
 * enrolled fingerprints only on API 23 and above. Below that, fingerprintManager stays null and
 * the base flags keep their defaults. doIdentify creates a fresh CancellationSignal for each
 * attempt, and doCancelIdentify cancels the most recent one.
 */
package com.valnonia.core.fingerprint;

import android.content.Context;
import android.os.Build;
import android.support.v4.os.CancellationSignal;

import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import com.valnonia.core.fingerprint.base.BaseAuthenticator;

/**
 * Wraps the platform fingerprint service, reached through FingerprintManagerCompat, behind the
 * BaseAuthenticator callbacks.
 */
public class FingerprintAuthenticator extends BaseAuthenticator {

    /**
     * Replaced on every doIdentify call, so a cancel affects only the latest attempt.
     */
    private CancellationSignal cancellationSignal;

    private FingerprintManagerCompat fingerprintManager;

    public FingerprintAuthenticator(Context context, Callback callback){
        super(context, callback);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                fingerprintManager = FingerprintManagerCompat.from(this.context);
                // Any throwable while querying the service goes to onCatchException instead of
                // escaping the constructor.
                setHardwareEnable(fingerprintManager.isHardwareDetected());
                setRegisteredFingerprint(fingerprintManager.hasEnrolledFingerprints());
            } catch(Throwable e) {
                onCatchException(e);
            }
        }
    }

    @Override
    protected void doIdentify() {
        try {
            cancellationSignal = new CancellationSignal();
            // No CryptoObject is passed, so success only shows that an enrolled finger matched; it
            // does not unlock any key.
            fingerprintManager.authenticate(null, 0, cancellationSignal, new FingerprintManagerCompat.AuthenticationCallback() {
                @Override
                public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                    super.onAuthenticationSucceeded(result);
                    onSucceed();
                }

                @Override
                public void onAuthenticationFailed() {
                    // A single unmatched finger reports onNotMatch, and the platform keeps
                    // scanning after it.
                    super.onAuthenticationFailed();
                    onNotMatch();
                }

                @Override
                public void onAuthenticationError(int errMsgId, CharSequence errString) {
                    super.onAuthenticationError(errMsgId, errString);
                    // error 7 is the lockout after too many attempts
                    onFailed(errMsgId == 7);
                }
            }, null);

        } catch (Throwable th) {
            // Also covers a null fingerprintManager on older API levels. The throwable is passed
            // to onCatchException and reported as a failure that is not a lockout.
            onCatchException(th);
            onFailed(false);
        }
    }

    @Override
    protected void doCancelIdentify() {
        try {
            // Null before the first doIdentify, so a cancel at that point does nothing.
            if(cancellationSignal != null){
                cancellationSignal.cancel();
            }
        } catch(Throwable th) {
            onCatchException(th);
        }
    }

    @Override
    protected boolean shouldIdentifyAgainAfterNotMatch() {
        return false;
    }

}
