/*
 * Plays one shared side-to-side shake animation on the given EditText fields and vibrates the
 * device once.
 */
package com.valnonia.core.utils;

import android.content.Context;
import android.os.Vibrator;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

public class ViewShaker {
	private Vibrator vibrator;
	private Animation shakeAnimation;
	private CycleInterpolator cycleInterpolator;

	public ViewShaker(Context context) {
		vibrator = (Vibrator) context.getSystemService(context.VIBRATOR_SERVICE);
		shakeAnimation = new TranslateAnimation(0,10, 0, 0);
		shakeAnimation.setDuration(300);
		// Eight cycles over 300 ms give 37.5 ms per swing, moving each view between -10 and +10
		// pixels.
		cycleInterpolator = new CycleInterpolator(8);
		shakeAnimation.setInterpolator(cycleInterpolator);
	}

	public void shake(EditText... textViews) {
		for (EditText textView : textViews) {
			textView.startAnimation(shakeAnimation);
		}
		// The pattern means no delay and then 500 ms of vibration; -1 means no repeat.
		vibrator.vibrate(new long[]{0, 500}, -1);
	}
}
