/*
 * Draws a popup over a selected chart entry. The popup shows the entry's x formatted by the given
 * axis formatter and its y with one decimal, and is placed centred above the point.
 */
package com.valnonia.store.salesanalysis.chart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.valnonia.store.StoreResources;

import java.text.DecimalFormat;

public class ValueMarkerView extends MarkerView {
    private TextView contentView;
    private IAxisValueFormatter valueFormatter;
    private DecimalFormat decimalFormat;

    public ValueMarkerView(Context context, IAxisValueFormatter xAxisValueFormatter) {
        super(context, StoreResources.LayoutRes2.custom_marker_view);
        this.valueFormatter = xAxisValueFormatter;
        contentView = (TextView) findViewById(StoreResources.IdRes2.tvContent);
        // "###.0" always prints exactly one decimal and drops a leading zero: 12.34 prints as
        // "12.3" and 0.5 as ".5".
        decimalFormat = new DecimalFormat("###.0");
    }

    // callbacks everytime the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The axis argument is passed as null, so the formatter given to the constructor must not
        // rely on it; DateAxisFormatter ignores it. The text is set before the super call, so the
        // base class measures the new content.
        contentView.setText("x: " + valueFormatter.getFormattedValue(e.getX(), null) + ", y: " + decimalFormat.format(e.getY()));
        super.refreshContent(e, highlight);
    }


    @Override
    public MPPointF getOffset() {
        // Shifting left by half the width and up by the full height puts the marker's bottom
        // centre on the entry.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
