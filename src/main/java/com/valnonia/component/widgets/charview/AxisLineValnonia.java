/*
 * Draws an axis line that, when horizontal, is split into a leading segment with its own color and
 * stroke, a gap, and a main segment in the inherited color and stroke; when vertical it is one
 * plain line.
 */
package com.valnonia.component.widgets.charview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.valnonia.component.widgets.charview.base.ChartLine;

public class AxisLineValnonia extends ChartLine{

    private float startLength,startMargin;
    private float strokeStart;
    private int colorStart;

    public void setStrokeStart(float strokeStart) {
        this.strokeStart = strokeStart;
    }

    public void setStartMargin(float startMargin) {
        this.startMargin = startMargin;
    }

    public void setColorStart(int colorStart) {
        this.colorStart = colorStart;
    }

    public void setStartLength(float startLength) {
        this.startLength = startLength;
    }

    public AxisLineValnonia(View parentView) {
        super(parentView);

        // Horizontal by default, so onDraw takes the two-segment branch unless orientation is
        // changed.
        orientation = HORIZONTAL;
    }

    @Override
    public void onDraw(Canvas canvas, Paint paint) {
        if(orientation == HORIZONTAL){
            paint.setColor(colorStart);
            paint.setStrokeWidth(strokeStart);
            canvas.drawLine(pointX,pointY,pointX+startLength,pointY,paint);
            // Where the second segment begins after the leading segment and gap.
            float secondStartX = pointX+startLength+startMargin;
            paint.setColor(color);
            paint.setStrokeWidth(stroke);
            // The main segment's length is width minus lead and gap, so all three together span
            // width; e.g. width 300, lead 20, gap 5 draws the main segment from pointX+25 to
            // pointX+300.
            canvas.drawLine(secondStartX,pointY,secondStartX+(width-startLength-startMargin),pointY,paint);
        }else{
            // This branch sets neither color nor stroke width, so the line uses whatever the
            // shared paint last held.
            float startX = pointX-stroke/2;
            canvas.drawLine(startX,pointY,startX,pointY+height,paint);
        }
    }
}
