// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): one bar.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }

    /** The 2.x form: value first, then the x index. */
    public BarEntry(float val, int xIndex) {
        super(xIndex, val, null);
    }
}
