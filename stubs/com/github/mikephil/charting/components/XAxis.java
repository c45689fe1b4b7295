// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): the x axis of a bar chart; the plain chart draws it at the bottom.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    /**
     * The library also offers TOP, BOTH_SIDED and inside positions.
     */
    public enum XAxisPosition { BOTTOM }

    private int spaceBetweenLabels = 4;

    /** BOTTOM is the only position, and the one the chart draws. */
    public void setPosition(XAxisPosition position) {
    }

    /** The 2.x setting: labels skipped between two drawn ones. */
    public void setSpaceBetweenLabels(int characters) {
        spaceBetweenLabels = characters;
    }

    public int getSpaceBetweenLabels() {
        return spaceBetweenLabels;
    }
}
