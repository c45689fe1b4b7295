/*
 * Line-chart layer: draws a series of circle points joined by a smooth curve, fills the area
 * between the curve and the bottom with a vertical gradient, and reveals curve and fill from left
 * to right. Style setters only store values; setCoordinateLineData copies them onto each point, so
 * they take effect only for data set after them. Each animated onLayout runs a ValueAnimator from
 * the left to the right bound whose updates move gradientEndX and invalidate the parent; onDraw
 * clips curve and fill at gradientEndX but draws the points unclipped.
 */
package com.valnonia.component.widgets.charview;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.valnonia.component.widgets.charview.base.ChartPoint;
import com.valnonia.component.widgets.charview.base.CircleChartPoint;
import com.valnonia.component.widgets.charview.base.CoordinateListData;

import java.util.ArrayList;

/**
 * 坐标的一条线
 */

public class CoordinateLineDrawable extends CoordinateListData<CircleChartPoint> {
    /**
     * Stroke color of the curve; the fill paint also gets it, but the gradient shader replaces it
     * there.
     */
    private int lineColor = 0xFF999999;
    /**
     * Right edge of the clip for curve and fill: 0 hides them at the start of a reveal, the
     * layer's right bound shows them whole.
     */
    private float gradientEndX = 0;
    /**
     * Gradient colors of the fill, running from the y that getMaxPointY returns down to the bottom
     * bound.
     */
    private int lineColorStart;
    private int lineColorEnd;
    private float lineStroke;
    /**
     * Point styling values, copied onto each point by setCoordinateLineData.
     */
    private float radius,centerRadius;
    private int pointColor;
    private int pointSelectColor;
    private int overTextColor;

    private int centerPointColor;
    private int centerPointSelectColor;

    /**
     * Styling of the value text shown above each point, also copied on by setCoordinateLineData.
     */
    private float overTextSize;
    private String overTextUnit;
    private float overTextPaddingLeft,overTextPaddingRight,overTextPaddingTop,overTextPaddingBottom,overTextMargin;
    private Drawable overTextDrawable;
    /**
     * Created on the first animated layout and reused, with its range reset on each later layout.
     */
    private ValueAnimator animator;
    public CoordinateLineDrawable(View parentView) {
        super(parentView);
        // The layer animates by default; onLayout takes the reveal branch while this flag is true.
        animation = true;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setCenterRadius(float centerRadius) {
        this.centerRadius = centerRadius;
    }

    public void setCenterPointColor(int centerPointColor) {
        this.centerPointColor = centerPointColor;
    }

    public void setCenterPointSelectColor(int centerPointSelectColor) {
        this.centerPointSelectColor = centerPointSelectColor;
    }

    @Override
    public void startAnimation() {
        super.startAnimation();
        // The reveal is started from onLayout, so a layout of the parent is requested here.
        parentView.requestLayout();
    }

    @Override
    public void stopAnimation() {
        super.stopAnimation();

        // cancel stops the animator where it is, so gradientEndX keeps its last value and the
        // curve can stay partly revealed until the next layout.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    @Override
    public void onDraw(Canvas canvas, Paint paint) {
        canvas.save();
        // Only the curve and fill are clipped; the point loop after restore draws outside the
        // clip. The int cast drops the fraction of gradientEndX.
        canvas.clipRect(new Rect(left,top,(int)gradientEndX,bottom));
        Log.e("Paint"," clip end:"+gradientEndX);

        int size = coordinateLineData.size();
        if (size > 0){
            Paint gradientPaint = new Paint();
            gradientPaint.setColor(lineColor);
            gradientPaint.setAntiAlias(true);
            gradientPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            // startX equals endX, so the gradient is purely vertical; CLAMP repeats the start
            // color above its start and the end color below the bottom.
            float startX = getMaxPointX(),startY = getMaxPointY(),endX = startX,endY = bottom;
            LinearGradient gradient = new LinearGradient(startX,startY,endX,endY,lineColorStart,lineColorEnd, Shader.TileMode.CLAMP);
            gradientPaint.setShader(gradient);

            Paint mPaint = new Paint();
            mPaint.setColor(lineColor);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(lineStroke);
            gradientPaint.setAntiAlias(true);

            Path gradientPath = new Path();
            Path linePath = new Path();
            CircleChartPoint first = coordinateLineData.get(0);
            // The fill path starts at the bottom under the first point and rises to it, so the
            // fill closes against the bottom edge.
            gradientPath.moveTo(first.getPointX(),endY);
            gradientPath.lineTo(first.getPointX(), first.getPointY());
            linePath.moveTo(first.getPointX(),first.getPointY());
            // With a single point no path is drawn, only the point itself after restore.
            if (size>1){
                for (int i = 1; i < coordinateLineData.size(); i++) {
                    // end is the previous point and start the current one.
                    CircleChartPoint start = coordinateLineData.get(i), end = coordinateLineData.get(i - 1);
                    // Both control points sit at the horizontal midpoint, the first at the
                    // previous point's y and the second at the current one's, so the curve is
                    // level at every point; e.g. from (100,200) to (200,120) the controls are
                    // (150,200) and (150,120).
                    gradientPath.cubicTo(
                            end.getPointX() + (start.getPointX() - end.getPointX()) / 2, end.getPointY(), end.getPointX() + (start.getPointX() - end.getPointX()) / 2, start.getPointY(),
                            start.getPointX(), start.getPointY()
                    );
                    linePath.cubicTo(
                            end.getPointX() + (start.getPointX() - end.getPointX()) / 2, end.getPointY(), end.getPointX() + (start.getPointX() - end.getPointX()) / 2, start.getPointY(),
                            start.getPointX(), start.getPointY()
                    );
                }
                CircleChartPoint end = coordinateLineData.get(size - 1);
                // The fill is closed down to the bottom under the last point and back along the
                // bottom to the first point's x.
                gradientPath.lineTo(end.getPointX(),end.getPointY());
                gradientPath.lineTo(end.getPointX(),endY);
                gradientPath.lineTo(first.getPointX(),endY);
                canvas.drawPath(gradientPath,gradientPaint);
                canvas.drawPath(linePath,mPaint);
            }
        }
        canvas.restore();
        // Points are drawn after restore, so circles and labels show in full while the curve is
        // still being revealed.
        for (ChartPoint point : coordinateLineData){
            point.onDraw(canvas,paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each point sees every event; false is always returned.
        if (coordinateLineData != null) {
            for (ChartPoint point : coordinateLineData) {
                point.onTouchEvent(event);
            }
        }
        return false;
    }

    public void setOverTextUnit(String overTextUnit) {
        this.overTextUnit = overTextUnit;
    }

    @Override
    public void setCoordinateLineData(ArrayList<CircleChartPoint> coordinateLineData) {
        // Every point gets the current styling and has its value text switched on; a null list
        // goes straight to the superclass.
        if (coordinateLineData!=null){
            for (CircleChartPoint point : coordinateLineData){
                point.setColor(pointColor);
                point.setColorSelect(pointSelectColor);

                point.setCenterColor(centerPointColor);
                point.setCenterColorSelect(centerPointSelectColor);
                point.setRadius(radius);
                point.setCenterRadius(centerRadius);

                point.setShowPointValue(true);
                point.setOverTextColor(overTextColor);
                point.setOverTextSize(overTextSize);
                point.setOverTextMargin(overTextMargin);
                point.setOverTextPaddingBottom(overTextPaddingBottom);
                point.setOverTextPaddingLeft(overTextPaddingLeft);
                point.setOverTextPaddingRight(overTextPaddingRight);
                point.setOverTextPaddingTop(overTextPaddingTop);
                point.setTextOverDrawable(overTextDrawable);
                point.setOverTextUnit(overTextUnit);
            }
        }
        super.setCoordinateLineData(coordinateLineData);
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void setLineStroke(float lineStroke) {
        this.lineStroke = lineStroke;
    }

    public void setPointColor(int pointColor) {
        this.pointColor = pointColor;
    }

    public void setPointSelectColor(int pointSelectColor) {
        this.pointSelectColor = pointSelectColor;
    }

    public void setLineColorEnd(int lineColorEnd) {
        this.lineColorEnd = lineColorEnd;
    }

    public void setLineColorStart(int lineColorStart) {
        this.lineColorStart = lineColorStart;
    }

    public void setOverTextColor(int overTextColor) {
        this.overTextColor = overTextColor;
    }

    public void setOverTextSize(float overTextSize) {
        this.overTextSize = overTextSize;
    }

    public void setOverTextPaddingLeft(float overTextPaddingLeft) {
        this.overTextPaddingLeft = overTextPaddingLeft;
    }

    public void setOverTextPaddingRight(float overTextPaddingRight) {
        this.overTextPaddingRight = overTextPaddingRight;
    }

    public void setOverTextPaddingTop(float overTextPaddingTop) {
        this.overTextPaddingTop = overTextPaddingTop;
    }

    public void setOverTextPaddingBottom(float overTextPaddingBottom) {
        this.overTextPaddingBottom = overTextPaddingBottom;
    }

    public void setOverTextMargin(float overTextMargin) {
        this.overTextMargin = overTextMargin;
    }

    public void setOverTextDrawable(Drawable overTextDrawable) {
        this.overTextDrawable = overTextDrawable;
    }

    @Override
    public void onLayout(int left, int top, int right, int bottom) {
        super.onLayout(left, top, right, bottom);
        // Each layout pass while animating restarts the 2000ms reveal: gradientEndX drops to 0,
        // then the animator runs from left to right, e.g. 80 to 700 for those bounds.
        if (animation) {
            if (animator == null) {
                // The animator is created once; each layout updates its start and end values to
                // the current bounds.
                animator = ValueAnimator.ofFloat(left, right);
                Log.e("ANIMATION", " animator:" + getMaxPointX());
                animator.setDuration(2000);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Each frame moves the clip edge and invalidates the parent view so it
                        // redraws with the new edge.
                        CoordinateLineDrawable.this.gradientEndX = (float) animation.getAnimatedValue();
                        parentView.invalidate();
                    }
                });
            }
            gradientEndX = 0;
            animator.setFloatValues(left, right);
            animator.start();
        } else {
            animation = false;
            // Without animation the clip edge sits at the right bound, so curve and fill show at
            // once.
            gradientEndX = right;
        }
    }
}
