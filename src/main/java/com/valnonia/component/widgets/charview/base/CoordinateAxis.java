/*
 * Composes a chart's plotting area: a background rectangle, a set of horizontal grid lines, and
 * any number of data series drawn on top. Measure and touch calls are passed on to every grid line
 * and series. onLayout gives the series the whole area, but grid lines are placed only by a
 * separate onLayoutAxisLine call, which uses the areaRight stored by onLayout. Grid line colour
 * and stroke are copied when the lines are created, so they must be set before setCoordinateY.
 */
package com.valnonia.component.widgets.charview.base;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.valnonia.component.widgets.charview.AxisLineValnonia;

import java.util.ArrayList;
import java.util.Iterator;

public class CoordinateAxis extends ChartPoint {

    private ArrayList<CoordinateListData> coordinateLineDataList = new ArrayList<>();
    private ArrayList<ChartViewDraw> axisLineList = new ArrayList<>();
    private int areaLeft;
    private int areaTop;
    private int areaRight;
    private int areaBottom;
    private int bgColor;
    private int axisLineColor;
    private float axisLineStoke;
    private float lineHeight;

    public void setAxisLineColor(int axisLineColor) {
        this.axisLineColor = axisLineColor;
    }

    public void setAxisLineStoke(float axisLineStoke) {
        this.axisLineStoke = axisLineStoke;
    }

    /**
     * Example: count 5 with skip gives 4 lines, and count 1 or 0 with skip gives none. lineHeight
     * is kept as the spacing for onLayoutAxisLine.
     */
    public void setCoordinateY(int count, boolean skip, float lineHeight, int paintType) {
        this.lineHeight = lineHeight;
        int realCount = count;
        if (skip) {
            if (count > 1) {
                realCount = count - 1;
            } else {
                realCount = 0;
            }
        }
        initAxisLine(realCount, paintType);
    }

    /**
     * Appends to axisLineList without clearing it, so repeated calls add more lines. paintType 1
     * makes ChartLine lines, 2 makes AxisLineValnonia lines, and any other value adds nothing.
     */
    protected void initAxisLine(int count, int paintType) {
        if (paintType == 1) {
            for (int i = 0; i < count; ++i) {
                ChartLine line = new ChartLine(parentView);
                line.setColor(axisLineColor);
                line.setStroke(axisLineStoke);
                axisLineList.add(line);
            }
        } else if (paintType == 2) {
            // Converts 5 dp to pixels with the view's display metrics; the 0 dp margin converts to
            // 0.
            float startLen = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                    parentView.getContext().getResources().getDisplayMetrics());
            float startMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0,
                    parentView.getContext().getResources().getDisplayMetrics());

            for (int i = 0; i < count; ++i) {
                AxisLineValnonia line = new AxisLineValnonia(parentView);
                line.setColor(axisLineColor);
                line.setStroke(axisLineStoke);

                line.setColorStart(0xff333333);
                line.setStartLength(startLen);
                line.setStrokeStart(axisLineStoke);
                line.setStartMargin(startMargin);

                axisLineList.add(line);
            }
        }
    }

    public CoordinateAxis(View parentView) {
        super(parentView);
    }

    @Override
    public void onDraw(Canvas canvas, Paint paint) {
        // Background first, then grid lines, then data, so each layer paints over the one before.
        paint.setColor(bgColor);
        canvas.drawRect(areaLeft, areaTop, areaRight, areaBottom, paint);

        //画坐标轴
        for (ChartViewDraw line : axisLineList) {
            line.onDraw(canvas, paint);
        }
        //画数据
        for (CoordinateListData line : coordinateLineDataList) {
            line.onDraw(canvas, paint);
        }
    }

    @Override
    public void startAnimation() {
        super.startAnimation();
        for (CoordinateListData line : coordinateLineDataList) {
            line.startAnimation();
        }
    }

    @Override
    public void stopAnimation() {
        super.stopAnimation();
        for (CoordinateListData line : coordinateLineDataList) {
            line.stopAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every series gets the event whatever it returns, and the axis itself always reports it
        // as unhandled through the base class.
        if (coordinateLineDataList != null) {
            for (CoordinateListData line : coordinateLineDataList) {
                line.onTouchEvent(event);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onMeasure(Paint paint, int widthMeasureSpec, int heightMeasureSpec) {
        // The raw measure values are used as pixel sizes and passed unchanged to every series and
        // grid line.
        this.width = widthMeasureSpec;
        this.height = heightMeasureSpec;
        for (CoordinateListData line : coordinateLineDataList) {
            line.onMeasure(paint, widthMeasureSpec, heightMeasureSpec);
        }
        for (ChartViewDraw line : axisLineList) {
            line.onMeasure(paint, widthMeasureSpec, heightMeasureSpec);
        }

    }

    /**
     * Stacks the grid lines downward from t in steps of lineHeight, each running from l to
     * areaRight; for example, t 40 and lineHeight 50 put lines at 40, 90 and 140. ChartLine's
     * onLayout keeps only the left and top.
     */
    public void onLayoutAxisLine(int l, int t, int r, int b) {
        if (axisLineList != null) {
            Iterator<ChartViewDraw> it = axisLineList.iterator();
            float sy = t;
            while (it.hasNext()) {
                ChartViewDraw line = it.next();
                line.onLayout(l, (int) sy, areaRight, -1);
                sy += lineHeight;
            }
        }
    }

    @Override
    public void onLayout(int l, int t, int r, int b) {
        super.onLayout(l, t, r, b);
        this.areaLeft = l;
        this.areaTop = t;
        this.areaRight = r;
        this.areaBottom = b;

        if (coordinateLineDataList != null) {
            for (CoordinateListData line : coordinateLineDataList) {
                line.onLayout(areaLeft, areaTop, areaRight, areaBottom);
            }
        }
    }

    /**
     * Removes only the data series; the grid lines stay.
     */
    public void clearCoordinateLineData() {
        if (coordinateLineDataList != null) {
            coordinateLineDataList.clear();
        }
    }

    public void addCoordinateLineData(CoordinateListData lineData) {
        coordinateLineDataList.add(lineData);
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

}
