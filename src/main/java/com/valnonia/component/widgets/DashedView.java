/*
 * Strokes one dashed line through the middle of the view, as thick as the view's shorter side, so
 * the dashes fill the view; the path is rebuilt on every draw.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dashed line along the longer side of the view, in the set colour.
 */
public class DashedView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public DashedView(Context context) {
        this(context, null);
    }

    public DashedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFDDDDDD);
        // 8 px drawn, 6 px gap, starting at phase 0.
        paint.setPathEffect(new DashPathEffect(new float[]{8, 6}, 0));
    }

    /**
     * Replaces the default colour and redraws.
     */
    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        // Wider or square views draw horizontally: a 200×2 view gets stroke 2 along y = 1 from x 0
        // to 200, while a 2×200 view draws vertically.
        if (getWidth() >= getHeight()) {
            paint.setStrokeWidth(getHeight());
            path.moveTo(0, getHeight() / 2f);
            path.lineTo(getWidth(), getHeight() / 2f);
        } else {
            paint.setStrokeWidth(getWidth());
            path.moveTo(getWidth() / 2f, 0);
            path.lineTo(getWidth() / 2f, getHeight());
        }
        canvas.drawPath(path, paint);
    }
}
