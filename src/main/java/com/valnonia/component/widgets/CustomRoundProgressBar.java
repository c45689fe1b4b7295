/*
 * Draws the full track ring first and the progress arc on top; both setters store their value and
 * invalidate, so onDraw picks up the change on the next frame.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring showing a percentage (0 to 100) in the circle colour over a light track.
 */
public class CustomRoundProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int circleColor = 0xFFFF7F00;
    private int progress;

    public CustomRoundProgressBar(Context context) {
        this(context, null);
    }

    public CustomRoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamped: 150 shows as 100, -5 as 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Stroke is a tenth of the shorter side and the oval is inset by half of it so the stroke
        // stays inside the view: a 100×100 view gets stroke 10 and oval (5, 5, 95, 95). A
        // non-square view draws an ellipse.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(stroke);
        oval.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setColor(0xFFEEEEEE);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(circleColor);
        // Starts at -90 degrees, the top, and sweeps clockwise by 3.6 degrees per percent: 25
        // gives 90 degrees, ending at the right.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);
    }
}
