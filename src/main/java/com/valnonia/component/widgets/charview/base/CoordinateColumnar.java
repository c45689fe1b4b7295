/*
 * Draws a vertical bar as a thick line from (pointX, pointY) down to the measured bottom, in the
 * colour and stroke given at construction.
 */
package com.valnonia.component.widgets.charview.base;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class CoordinateColumnar extends ChartPoint {

    protected float stroke;
    protected int color;

    public int getColor() {
        return color;
    }

    public float getStroke() {
        return stroke;
    }

    public void setStroke(float stroke) {
        this.stroke = stroke;
    }

    public CoordinateColumnar(View parentView, String valueX, float valueY, int color, float stroke) {
        super(parentView, valueX, valueY);
        this.color = color;
        this.stroke = stroke;
    }

    @Override
    public void onDraw(Canvas canvas, Paint paint) {

        paint.setColor(color);

        paint.setStrokeWidth(stroke);
        canvas.drawLine(pointX, pointY, pointX, pointY + height, paint);
    }


    @Override
    public void onMeasure(Paint paint, int widthMeasureSpec, int heightMeasureSpec) {
        this.width = widthMeasureSpec;
        this.height = heightMeasureSpec;
    }

    /**
     * onMeasure stores the bottom edge as height, and this turns it into the bar length: a
     * measured 400 with top 150 gives 250, drawn from 150 to 400. onMeasure must run before each
     * onLayout, since a second onLayout would subtract t again.
     */
    @Override
    public void onLayout(int l, int t, int r, int b) {
        super.onLayout(l, t, r, b);
        height = height - t;
    }
}
