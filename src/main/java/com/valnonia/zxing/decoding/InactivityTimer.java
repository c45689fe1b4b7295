/*
 * Closes the given activity once five minutes pass with no call to onActivity; each call cancels
 * the pending close and arms a new one, and shutdown cancels it for good.
 */
package com.valnonia.zxing.decoding;

import android.app.Activity;
import android.os.Handler;

/**
 * Closes the scan screen after five minutes without a scan, so the camera is not left running.
 */
public final class InactivityTimer {

	private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

	/**
	 * Bound to the looper of the thread that builds the timer, so the finish runs on that thread.
	 */
	private final Handler handler = new Handler();
	private final Runnable finisher;

	public InactivityTimer(final Activity activity) {
		finisher = new Runnable() {
			@Override
			public void run() {
				activity.finish();
			}
		};
		onActivity();
	}

	/** Starts the five minutes again. */
	public void onActivity() {
		// Removing first keeps at most one close pending, so repeated calls push the deadline back
		// instead of stacking closes.
		handler.removeCallbacks(finisher);
		handler.postDelayed(finisher, INACTIVITY_DELAY_MS);
	}

	public void shutdown() {
		handler.removeCallbacks(finisher);
	}
}
