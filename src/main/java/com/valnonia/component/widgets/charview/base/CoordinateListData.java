/*
 * Base for a chart series that holds its points and hands drawing, touch and measuring on to each
 * of them. onLayout gives the points their positions: it picks the value scale, spreads the points
 * across l..r and places each at one spot through point.onLayout. getMaxPointX and getMaxPointY
 * report the highest point, so they give laid-out values only after onLayout has run.
 */
package com.valnonia.component.widgets.charview.base;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * One data series of a chart. onLayout places the points evenly across the plot area, in order,
 * and at heights scaled between the smallest and largest Y label (or value when there are no
 * labels); a point is placed by its centre, which is the middle of its column unless
 * skipCenterPoint puts it on the column's start line.
 */
public abstract class CoordinateListData<T extends ChartPoint> extends ChartPoint {
    protected ArrayList<T> coordinateLineData = new ArrayList<>();
    protected ArrayList<String> coordinateX;
    /**
     * Y labels; each is read as a float through String.valueOf, so both strings and numbers work.
     */
    protected ArrayList coordinateY;
    protected boolean animation;
    protected boolean skipCenterPoint;
    protected int left, top, right, bottom;

    public CoordinateListData(View parentView) {
        super(parentView);
    }

    public void setCoordinateLineData(ArrayList<T> coordinateLineData) {
        // null is stored as an empty list, so the loops below never see null.
        this.coordinateLineData = coordinateLineData != null ? coordinateLineData : new ArrayList<T>();
    }

    public void setCoordinateX(ArrayList<String> coordinateX) {
        this.coordinateX = coordinateX;
    }

    public void setCoordinateY(ArrayList coordinateY) {
        this.coordinateY = coordinateY;
    }

    public void setAnimation(boolean animation) {
        this.animation = animation;
    }

    public void setSkipCenterPoint(boolean skipCenterPoint) {
        this.skipCenterPoint = skipCenterPoint;
    }

    @Override
    public void onDraw(Canvas canvas, Paint paint) {
        for (T point : coordinateLineData) {
            point.onDraw(canvas, paint);
        }
    }

    @Override
    public void startAnimation() {
        animation = true;
    }

    @Override
    public void stopAnimation() {
        animation = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        for (T point : coordinateLineData) {
            // |= is used rather than ||, so every point receives the event even after one has
            // handled it.
            handled |= point.onTouchEvent(event);
        }
        return handled;
    }

    @Override
    public void onMeasure(Paint paint, int widthMeasureSpec, int heightMeasureSpec) {
        this.width = widthMeasureSpec;
        this.height = heightMeasureSpec;
        for (T point : coordinateLineData) {
            point.onMeasure(paint, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onLayout(int l, int t, int r, int b) {
        super.onLayout(l, t, r, b);
        left = l;
        top = t;
        right = r;
        bottom = b;
        int size = coordinateLineData.size();
        if (size == 0) {
            return;
        }
        // Starting with min above max marks that no bound has been found yet; if no label parses,
        // the check below falls back to the point values.
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        if (coordinateY != null && coordinateY.size() > 0) {
            for (Object label : coordinateY) {
                try {
                    float v = Float.parseFloat(String.valueOf(label));
                    min = Math.min(min, v);
                    max = Math.max(max, v);
                } catch (NumberFormatException e) {
                    // A label that is not a number does not bound the scale.
                }
            }
        }
        if (min > max) {
            for (T point : coordinateLineData) {
                min = Math.min(min, point.valueY);
                max = Math.max(max, point.valueY);
            }
        }
        // With equal bounds the range is 1, so points at that value sit on b.
        float range = max > min ? max - min : 1;
        float step = (r - l) / (float) size;
        for (int i = 0; i < size; i++) {
            T point = coordinateLineData.get(i);
            // E.g. four points over l=0 and r=400 give step 100; point 1 is centred at 150, or at
            // 100 with skipCenterPoint, less half its width.
            float x = l + step * (skipCenterPoint ? i : i + 0.5f) - point.getWidth() / 2f;
            // E.g. labels 0, 50 and 100 with t=0 and b=200 put value 25 at y=150. Larger values
            // sit higher, and values outside the labels land outside t..b.
            float y = b - (point.valueY - min) / range * (b - t);
            point.onLayout((int) x, (int) y, (int) x, (int) y);
        }
    }

    private T maxPoint() {
        T max = null;
        for (T point : coordinateLineData) {
            // Strict > keeps the first of equal maxima; with no points, the getters fall back to
            // left and top.
            if (max == null || point.valueY > max.valueY) {
                max = point;
            }
        }
        return max;
    }

    /** X of the point with the largest value. */
    public float getMaxPointX() {
        T max = maxPoint();
        return max != null ? max.getPointX() : left;
    }

    /** Y of the point with the largest value. */
    public float getMaxPointY() {
        T max = maxPoint();
        return max != null ? max.getPointY() : top;
    }
}
