/*
 * Text styling helpers that change a TextView's paint directly rather than its typeface.
 */
package com.valnonia.utils;

import android.text.TextPaint;
import android.widget.TextView;

/**
 * Text view helpers.
 */
public class UIUtils {

	/** Makes the text bold, Chinese characters included. */
	public static void addBold(TextView textView) {
		TextPaint paint = textView.getPaint();
		// Fake bold draws thicker strokes, so it needs no bold face in the font. The change stays
		// on this view's paint.
		paint.setFakeBoldText(true);
	}
}
