/*
 * Subclasses do the device-specific reading in doIdentify and doCancelIdentify and report hardware
 * and enrolled fingers through the protected setters. They report outcomes through onSucceed,
 * onNotMatch and onFailed, which update the try count and the lockout time before calling the
 * Callback. runOnUiThread lets subclasses move reader results onto the main thread.
 */
package com.valnonia.core.fingerprint.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.melnotix.architecture.tracker.utils.LogUtil;

/**
 * One way of reading a fingerprint. Counts the attempts left and reports to its Callback; a
 * lockout (too many attempts) blocks new starts for 30 seconds.
 */
public abstract class BaseAuthenticator {

    private static final String TAG = "BaseAuthenticator";
    private static final long LOCKOUT_MS = 30 * 1000;

    public interface Callback {
        void onSucceed();

        void onNotMatch(int availableTimes);

        void onFailed(boolean isDeviceLocked);

        void onStartFailedByDeviceLocked();
    }

    protected Context context;
    private final Callback callback;
    /**
     * Bound to the main looper at construction, so posted runnables run on the UI thread whichever
     * thread calls runOnUiThread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean hardwareEnable;
    private boolean registeredFingerprint;
    private int availableTimes;
    /**
     * Wall-clock time in milliseconds until which starts are refused. It starts at 0, so the first
     * start is never refused.
     */
    private long lockedUntil;

    public BaseAuthenticator(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    public boolean isHardwareEnable() {
        return hardwareEnable;
    }

    protected void setHardwareEnable(boolean hardwareEnable) {
        this.hardwareEnable = hardwareEnable;
    }

    public boolean isRegisteredFingerprint() {
        return registeredFingerprint;
    }

    protected void setRegisteredFingerprint(boolean registeredFingerprint) {
        this.registeredFingerprint = registeredFingerprint;
    }

    /** Starts reading; the user has maxAvailableTimes tries. */
    public void startIdentify(int maxAvailableTimes) {
        // Example: onFailed(true) at time T sets lockedUntil to T+30000. A start at T+10000 is
        // refused with onStartFailedByDeviceLocked, while one at T+30000 goes ahead.
        if (System.currentTimeMillis() < lockedUntil) {
            callback.onStartFailedByDeviceLocked();
            return;
        }
        // Reset on each start, so tries left over from an earlier read do not carry over.
        availableTimes = maxAvailableTimes;
        doIdentify();
    }

    public void cancelIdentify() {
        // Runs only the subclass's cancel; the try count and lockout stay as they are.
        doCancelIdentify();
    }

    protected abstract void doIdentify();

    protected abstract void doCancelIdentify();

    /** Whether a new read must be started after a finger that did not match. */
    protected boolean shouldIdentifyAgainAfterNotMatch() {
        return true;
    }

    protected void onSucceed() {
        callback.onSucceed();
    }

    /** One try used; when none is left the read ends as failed. */
    protected void onNotMatch() {
        // Example with 3 tries: the first and second misses report 2 and then 1 and read again.
        // The third miss drops the count to 0, cancels the read and reports onFailed(false)
        // instead of onNotMatch. A start with 0 or fewer tries fails on the first miss.
        availableTimes--;
        if (availableTimes <= 0) {
            doCancelIdentify();
            onFailed(false);
            return;
        }
        callback.onNotMatch(availableTimes);
        // A subclass that overrides this to return false skips the restart after a miss.
        if (shouldIdentifyAgainAfterNotMatch()) {
            doIdentify();
        }
    }

    protected void onFailed(boolean isDeviceLocked) {
        if (isDeviceLocked) {
            // Only a device lockout sets the 30-second block. onFailed(false) after the tries run
            // out leaves lockedUntil alone.
            lockedUntil = System.currentTimeMillis() + LOCKOUT_MS;
        }
        callback.onFailed(isDeviceLocked);
    }

    protected void onCatchException(Throwable e) {
        // Exceptions are only logged here, and no Callback method is called for them.
        LogUtil.e(TAG, e);
    }

    protected void runOnUiThread(Runnable runnable) {
        handler.post(runnable);
    }
}
