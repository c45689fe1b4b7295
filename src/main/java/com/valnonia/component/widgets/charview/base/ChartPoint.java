/*
 * Base for each chart element: it holds the element's position, measured size, and the x label and
 * y value it shows. It provides animation and touch handling that do nothing, so subclasses
 * override only what they need.
 */
package com.valnonia.component.widgets.charview.base;

import android.view.MotionEvent;
import android.view.View;

public abstract class ChartPoint implements ChartViewDraw {


    protected float pointX;
    protected float pointY;

    protected int width;
    protected int height;

    protected String valueX;
    protected float valueY;

    protected View parentView;/*父view*/

    public float getPointX() {
        return pointX;
    }

    public float getPointY() {
        return pointY;
    }

    public void setValueX(String valueX) {
        this.valueX = valueX;
    }

    public void setValueY(float valueY) {
        this.valueY = valueY;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public ChartPoint(View parentView, String valueX, float valueY) {
        this.parentView = parentView;
        this.valueX = valueX;
        this.valueY = valueY;
    }


    public ChartPoint(View parentView) {
        this.parentView = parentView;
    }

    @Override
    public void startAnimation() {
    }

    @Override
    public void stopAnimation() {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public void onLayout(int l, int t, int r, int b) {
        // Only the left and top edges are kept; subclasses take their extent from the width and
        // height set in onMeasure, or keep r and b themselves, as CoordinateAxis does.
        this.pointY = t;
        this.pointX = l;

    }
}
