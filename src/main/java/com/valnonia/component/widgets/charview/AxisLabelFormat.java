/*
 * Callback that turns an axis value and a decimal count into its label text.
 */
package com.valnonia.component.widgets.charview;

public interface AxisLabelFormat {
    public String getLabel(float value, int decimalCount);
}
