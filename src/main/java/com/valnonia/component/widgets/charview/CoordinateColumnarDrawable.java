/*
 * Bar-chart layer of the coordinate area: it draws each bar after the base layer and, when
 * measured, gives every bar without a stroke of its own an equal share of the width per X value.
 */
package com.valnonia.component.widgets.charview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import com.valnonia.component.widgets.charview.base.CoordinateColumnar;
import com.valnonia.component.widgets.charview.base.CoordinateListData;

/**
 * 坐标系中的柱状图图层
 */

public class CoordinateColumnarDrawable extends CoordinateListData<CoordinateColumnar> {
    /**
     * Bars whose stroke this layer assigned, compared by identity, so those keep being resized
     * while a stroke set from outside is left alone.
     */
    private final Set<CoordinateColumnar> computedStroke =
            Collections.newSetFromMap(new IdentityHashMap<CoordinateColumnar, Boolean>());
    public CoordinateColumnarDrawable(View parentView) {
        super(parentView);
    }

    @Override
    public void onDraw(Canvas canvas, Paint paint) {
        super.onDraw(canvas, paint);

        for (CoordinateColumnar column : coordinateLineData) {
            column.onDraw(canvas,paint);
        }
    }

    @Override
    public void onMeasure(Paint paint, int parentWidth, int parentHeight) {
        // Width per X value by integer division, e.g. 600 / 5 = 120 and 601 / 5 also 120; with no
        // X values a fixed 12 is used.
        int width = 12;
        if (coordinateX != null && coordinateX.size() > 0) {
            width = parentWidth / coordinateX.size();
        }
        for (CoordinateColumnar column : coordinateLineData) {
            // A stroke of 0 means unset; the computed width is stored on the bar and is
            // recomputed on later measures so it follows width changes.
            if (column.getStroke()==0 || computedStroke.contains(column)) {
                column.setStroke(width);
                computedStroke.add(column);
                column.onMeasure(paint, width, parentHeight);
            }else{
                column.onMeasure(paint,(int)column.getStroke(),parentHeight);
            }
        }
    }
}
