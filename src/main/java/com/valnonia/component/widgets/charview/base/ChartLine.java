/*
 * A straight line of a given colour and stroke, horizontal by default, which AxisLine extends and
 * CoordinateAxis uses for grid lines. onMeasure takes the length from the measure value and the
 * thickness from the stroke, the inherited onLayout places it at (pointX, pointY), and onDraw
 * paints it.
 */
package com.valnonia.component.widgets.charview.base;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class ChartLine extends ChartPoint {

    /**
     * Values compared against orientation. Any other value draws vertically in onDraw but leaves
     * the size unchanged in onMeasure.
     */
    public static int HORIZONTAL = 1;
    public static int VERTICAL = 2;
    protected float stroke;
    protected int color;
    protected int orientation = HORIZONTAL;

    public float getStroke() {
        return stroke;
    }

    public ChartLine(View parentView) {
        super(parentView);
    }

    @Override
    public void onDraw(Canvas canvas, Paint paint) {

        paint.setColor(color);
        paint.setStrokeWidth(stroke);
        if (orientation == HORIZONTAL) {
            canvas.drawLine(pointX, pointY, pointX + width, pointY, paint);
        } else {
            float tPointX = pointX;
            float tPointY = pointY;
            // Shifting left by half the stroke puts the line's right edge on pointX.
            tPointX -= stroke / 2;
            canvas.drawLine(tPointX, tPointY, tPointX, tPointY + height, paint);
        }
    }


    @Override
    public void onLayout(int l, int t, int r, int b) {
        super.onLayout(l, t, r, b);
    }

    @Override
    public void onMeasure(Paint paint, int widthMeasureSpec, int heightMeasureSpec) {
        if (orientation == HORIZONTAL) {
            this.width = widthMeasureSpec;
            this.height = (int) stroke;
        } else if (orientation == VERTICAL) {
            this.width = (int) stroke;
            this.height = heightMeasureSpec;
        }
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setStroke(float stroke) {
        this.stroke = stroke;
    }
}
