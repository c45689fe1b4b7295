/*
 * Shows pie chart values as city names. The entry formatter reads the SalesRangeBean attached to
 * each entry and remembers its city name in a field. The axis formatter returns that last
 * remembered name, which is null until an entry has been formatted.
 */
package com.valnonia.store.my.activity;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.valnonia.core.bean.store.my.SalesRangeBean;

import java.text.DecimalFormat;

/**
 * 将饼图的数值显示为对应的城市名称
 */
public class CityNameFormatter implements IValueFormatter, IAxisValueFormatter {
    public CityNameFormatter(DecimalFormat format) {
    }
    public CityNameFormatter() {
    }

    /**
     * 最近一次格式化的城市名称
     */
    String cityName;

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // The entry's data must be a SalesRangeBean, or this cast throws ClassCastException.
        cityName = ((SalesRangeBean) entry.getData()).getCityName();
        return cityName;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {

        return cityName;
    }

    public int getDecimalDigits() {
        return 1;
    }

}
