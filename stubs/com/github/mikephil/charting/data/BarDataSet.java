// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): a data set of bars.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private int barShadowColor = 0xFFD7D7D7;
    private int highLightAlpha = 120;
    private float barSpacePercent = 15f;

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    /** The 2.x name of setValues. */
    public void setYVals(List<BarEntry> values) {
        setValues(values);
    }

    public void setBarShadowColor(int color) {
        barShadowColor = color;
    }

    public void setHighLightAlpha(int alpha) {
        highLightAlpha = alpha;
    }

    /**
     * A 2.x setting; in 3.0 the library sets bar width on BarData instead.
     */
    public void setBarSpacePercent(float percent) {
        barSpacePercent = percent;
    }

    @Override
    public int getBarShadowColor() {
        return barShadowColor;
    }

    @Override
    public int getHighLightAlpha() {
        return highLightAlpha;
    }

    @Override
    public float getBarSpacePercent() {
        return barSpacePercent;
    }
}
