/*
 * Contract each chart element implements, so a host can measure, lay out, draw, animate and
 * forward touches to every element in the same way.
 */
package com.valnonia.component.widgets.charview.base;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

public interface ChartViewDraw {

    void onDraw(Canvas canvas, Paint paint);

    /*开始动画*/
    void startAnimation();

    void stopAnimation();

    boolean onTouchEvent(MotionEvent event);

    void onLayout(int l, int t, int r, int b);

    void onMeasure(Paint paint, int widthMeasureSpec, int heightMeasureSpec);
}
