// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): told when a tap selects a value or nothing.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    /** The 3.0 form, the one the charts call; by default it hands on to the older form below. */
    default void onValueSelected(Entry e, Highlight h) {
        // In MPAndroidChart 3.0 this two-argument form is abstract and the three-argument one does
        // not exist.
        onValueSelected(e, h.getDataSetIndex(), h);
    }

    /** The 2.x form, still implemented by one older screen. */
    default void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
    }

    void onNothingSelected();
}
