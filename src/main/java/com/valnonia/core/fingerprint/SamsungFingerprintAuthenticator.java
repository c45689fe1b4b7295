/*
 * Runs fingerprint checks through the Spass SDK and maps its results onto BaseAuthenticator's
 * onSucceed, onNotMatch and onFailed. The constructor initializes Spass and records hardware and
 * enrollment state, passing any failure to onCatchException. Starting and cancelling
 * identification are both posted with runOnUiThread. Within one identify, onFinished stores the
 * result code and onCompleted later reads it to choose the callback, so resultCode is state shared
 * between those two listener calls.
 */
package com.valnonia.core.fingerprint;

import android.content.Context;

import com.samsung.android.sdk.pass.Spass;
import com.samsung.android.sdk.pass.SpassFingerprint;
import com.samsung.android.sdk.pass.SpassInvalidStateException;
import com.valnonia.core.fingerprint.base.BaseAuthenticator;

public class SamsungFingerprintAuthenticator extends BaseAuthenticator {

    private SpassFingerprint spassFingerprint ;

    /**
     * Starts at -1 and is never reset between attempts. If onCompleted ran before onFinished on
     * the first attempt, -1 would fall to the default branch and report onFailed(false).
     */
    private int resultCode = -1;

    public SamsungFingerprintAuthenticator(Context context, Callback callback) {
        super(context, callback);
        try {
            Spass spass = new Spass();
            spass.initialize(this.context);
            // If initialize throws, spassFingerprint stays null. The later startIdentify call then
            // throws a non-Spass exception, which is passed to onCatchException and reported as
            // onFailed(false).
            spassFingerprint = new SpassFingerprint(this.context);
            setHardwareEnable(spass.isFeatureEnabled(0));
            setRegisteredFingerprint(spassFingerprint.hasRegisteredFinger());
        } catch(Throwable e) {
            onCatchException(e);
        }
    }

    @Override
    protected void doIdentify() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    spassFingerprint.startIdentify(new SpassFingerprint.IdentifyListener() {
                        @Override
                        public void onFinished(int i) {
                            resultCode = i;
                        }

                        @Override
                        public void onReady() {

                        }

                        @Override
                        public void onStarted() {

                        }

                        @Override
                        public void onCompleted() {
                            // Codes 0 and 100 count as success. Codes 4, 7, 9, 12, 13, 16 and 51
                            // count as a mismatch. Code 8 produces no callback at all. Any other
                            // value, including the initial -1, reports onFailed(false).
                            switch (resultCode) {
                                case 0:
                                case 100:
                                    onSucceed();
                                    break;
                                case 4:
                                case 7:
                                case 9:
                                case 12:
                                case 13:
                                case 16:
                                case 51:
                                    onNotMatch();
                                    break;
                                case 8:
                                    break;
                                default:
                                    onFailed(false);
                                    break;
                            }
                        }
                    });
                } catch (Throwable th) {
                    // A SpassInvalidStateException of type 1 is reported as onFailed(true) without
                    // going to onCatchException. Every other type and every other throwable goes
                    // to onCatchException and then onFailed(false).
                    if (th instanceof SpassInvalidStateException) {
                        int errCode = ((SpassInvalidStateException) th).getType();
                        if (errCode == 1) {
                            onFailed(true);
                        } else {
                            onCatchException(th);
                            onFailed(false);
                        }
                    } else {
                        onCatchException(th);
                        onFailed(false);
                    }
                }
            }
        });
    }

    @Override
    protected void doCancelIdentify() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Null when construction failed, in which case cancelling does nothing.
                    if (spassFingerprint != null) {
                        spassFingerprint.cancelIdentify();
                    }
                } catch (Throwable th) {
                    onCatchException(th);
                }
            }
        });
    }
}
