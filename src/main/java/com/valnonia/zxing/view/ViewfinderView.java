/*
 * Paints the scan overlay each frame from the framing rectangle CameraManager reports, then asks
 * for a redraw of just that rectangle 20 ms later, so the scan line keeps moving without an
 * outside timer.
 */
package com.valnonia.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.valnonia.zxing.camera.CameraManager;

/**
 * Drawn over the camera preview: darkens everything outside the scan frame, outlines the frame
 * and sweeps a scan line through it.
 */
public final class ViewfinderView extends View {

	private static final long ANIMATION_DELAY = 20L;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int lineOffset;

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onDraw(Canvas canvas) {
		// With no manager or no framing rectangle yet, nothing is drawn and no redraw is
		// scheduled, so the animation only starts on a later invalidate such as drawViewfinder.
		CameraManager manager = CameraManager.get();
		Rect frame = manager == null ? null : manager.getFramingRect();
		if (frame == null) {
			return;
		}
		int width = canvas.getWidth();
		int height = canvas.getHeight();
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(0x60000000);
		// Four bands (above, left, right, below) cover everything but the frame without
		// overlapping it.
		canvas.drawRect(0, 0, width, frame.top, paint);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
		canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
		canvas.drawRect(0, frame.bottom, width, height, paint);

		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(4);
		paint.setColor(0xff00c853);
		canvas.drawRect(frame, paint);

		// Steps 5 px per frame and wraps at the frame height: with a 300 px frame the line goes 0,
		// 5, … 295, then back to 0; max(1, …) keeps an empty frame from dividing by zero.
		lineOffset = (lineOffset + 5) % Math.max(1, frame.height());
		paint.setStrokeWidth(2);
		canvas.drawLine(frame.left, frame.top + lineOffset, frame.right, frame.top + lineOffset, paint);
		postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
	}

	public void drawViewfinder() {
		invalidate();
	}
}
