// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): a data set of bars.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {
    int getBarShadowColor();

    int getHighLightAlpha();

    /** Share of each bar's slot left empty, in percent. */
    float getBarSpacePercent();
}
