// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): the base of charts with x and y axes.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * The zoom and scale setters below keep nothing, while the library turns on pinch zoom and axis
 * scaling; getVisibleXRange gives the whole data range, not what is left in view after a zoom.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final XAxis xAxis = new XAxis();
    protected final YAxis axisLeft = new YAxis();
    protected final YAxis axisRight = new YAxis();
    protected boolean drawGridBackground;
    protected int gridBackgroundColor = 0xFFF0F0F0;
    protected int maxVisibleValueCount = 100;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
    }

    /** Values are written only while no more entries than this are shown. */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    /** The plain chart does not zoom, so this is always off. */
    public void setPinchZoom(boolean enabled) {
    }

    /** The plain chart does not zoom, so this is always off. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** The whole x range is always shown. */
    public float getVisibleXRange() {
        return data == null ? 0f : data.getXMax() - data.getXMin();
    }
}
