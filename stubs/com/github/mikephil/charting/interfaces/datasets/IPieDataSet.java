// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): a data set of slices.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieEntry;

public interface IPieDataSet extends IDataSet<PieEntry> {
    /** How far out from the centre a slice's value is drawn, in percent of the radius. */
    float getValueLinePart1OffsetPercentage();
}
