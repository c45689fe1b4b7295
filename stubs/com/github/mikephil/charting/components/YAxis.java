// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): a y axis of a bar chart; its labels are drawn at the left.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    /**
     * The library also has INSIDE_CHART.
     */
    public enum YAxisLabelPosition { OUTSIDE_CHART }

    private float spaceTop = 10f;

    /** OUTSIDE_CHART is the only position, and the one the chart draws. */
    public void setPosition(YAxisLabelPosition position) {
    }

    /** Room left above the highest value, in percent of the range. */
    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    public float getSpaceTop() {
        return spaceTop;
    }
}
