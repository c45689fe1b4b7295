/*
 * One Runnable, tick, posted on a Handler bound to the thread that creates the view, takes a
 * second off remainMillis, redraws and reposts itself until the value reaches zero. formatTime
 * sets the value, and start or calTimeDiffAndStart begin ticking. pause records an elapsedRealtime
 * timestamp that calTimeDiffAndStart later subtracts, so time spent away counts even though no
 * ticks ran then.
 */
package com.valnonia.newv.merchDetail.widget;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Counts down a promotion's remaining time once a second, shown as days and hh:mm:ss. Paused
 * while the screen is away; calTimeDiffAndStart takes off the time spent away and goes on.
 */
public class TimeDownView extends TextView {

	private final Handler handler = new Handler();
	private long remainMillis;
	private long pausedAt;
	private boolean run;

	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			// Clamped at 0, so a remainder under a second, e.g. 400 ms, ends at 0 rather than
			// going negative.
			remainMillis = Math.max(0, remainMillis - 1000);
			show();
			if (remainMillis > 0) {
				handler.postDelayed(this, 1000);
			} else {
				// run turns false on its own at zero, so isRun tells whether the count is still
				// live.
				run = false;
			}
		}
	};

	public TimeDownView(Context context) {
		super(context);
	}

	public TimeDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Sets the remaining time in milliseconds and shows it. */
	public void formatTime(long millis) {
		// Negative input becomes 0; this only draws the value, and start or calTimeDiffAndStart
		// must follow to begin ticking.
		remainMillis = Math.max(0, millis);
		show();
	}

	public void start() {
		// Removing the pending tick first keeps repeated start calls from running two ticks at
		// once, which would count down twice as fast.
		handler.removeCallbacks(tick);
		if (remainMillis > 0) {
			run = true;
			handler.postDelayed(tick, 1000);
		}
	}

	public void stop() {
		handler.removeCallbacks(tick);
		run = false;
	}

	public void pause() {
		stop();
		// Taken after stop; calling pause twice moves the timestamp to the second call, so the gap
		// between the two calls is not subtracted.
		pausedAt = SystemClock.elapsedRealtime();
	}

	public boolean isRun() {
		return run;
	}

	public void calTimeDiffAndStart() {
		// pausedAt of 0 means no pause is pending; e.g. paused at 50,000 ms and resumed at 53,500
		// ms takes 3,500 ms off the remainder.
		if (pausedAt > 0) {
			remainMillis = Math.max(0, remainMillis - (SystemClock.elapsedRealtime() - pausedAt));
			pausedAt = 0;
		}
		show();
		start();
	}

	private void show() {
		long s = remainMillis / 1000;
		long days = s / 86400;
		// E.g. 90,061 s gives 1 day and 01:01:01; integer division drops the sub-second part, so
		// 1,999 ms shows 00:00:01.
		String hms = String.format("%02d:%02d:%02d", (s % 86400) / 3600, (s % 3600) / 60, s % 60);
		setText(days > 0 ? days + "天 " + hms : hms);
	}
}
