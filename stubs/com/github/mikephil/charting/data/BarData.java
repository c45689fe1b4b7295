// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): the data of a bar chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    private List<String> xVals;

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    /** The 2.x form, with a label per x index. */
    public BarData(List<String> xVals, List<IBarDataSet> dataSets) {
        super(dataSets);
        this.xVals = xVals;
    }

    public void setXVals(List<String> xVals) {
        this.xVals = xVals;
    }

    /** The 2.x label of an x index, or null. */
    public String getXVal(int index) {
        return xVals != null && index >= 0 && index < xVals.size() ? xVals.get(index) : null;
    }
}
