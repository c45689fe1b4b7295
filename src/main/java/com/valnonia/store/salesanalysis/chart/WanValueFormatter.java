/*
 * Turns axis values into amount labels by passing each float's string form, such as "12500.0", to
 * MoneyUtils.showWan with the unit "万".
 */
package com.valnonia.store.salesanalysis.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.valnonia.core.utils.MoneyUtils;

import java.text.DecimalFormat;

public class WanValueFormatter implements IAxisValueFormatter{
    private DecimalFormat decimalFormat;
    public WanValueFormatter(){
        decimalFormat = new DecimalFormat("###,###,###,##0.0");
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return MoneyUtils.showWan("" + value, "万");
    }
}
