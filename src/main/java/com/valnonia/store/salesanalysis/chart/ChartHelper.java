/*
 * Styles an MPAndroidChart bar chart and fills it with sales totals. initChart sets colours, axes
 * and legend, and makes the activity the listener for value selection. setData first clears the
 * activity's selection, then turns the list into bar entries. It either swaps the values of the
 * chart's existing first data set or builds a new one, then redraws.
 */
package com.valnonia.store.salesanalysis.chart;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.valnonia.core.bean.businessherper.SalesAnalysis;
import com.valnonia.store.salesanalysis.SaleAnalysisActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ChartHelper {
    /**
     * The left axis uses WanValueFormatter for its labels; the right axis is set up but disabled,
     * so its settings are never drawn.
     */
    public static void initChart(BarChart mChart, SaleAnalysisActivity activity) {
        mChart.setOnChartValueSelectedListener(activity);
        mChart.setNoDataText("");
        mChart.setDrawBarShadow(true);
        mChart.setDrawValueAboveBar(true);

        Description description = new Description();
        description.setText("");
        description.setEnabled(false);
        mChart.setDescription(description);
        mChart.setMaxVisibleValueCount(60);

        mChart.setDrawGridBackground(true);
        mChart.setBackgroundColor(0xFF3575D0);
        mChart.setPinchZoom(false);
        mChart.setGridBackgroundColor(0xFF3575D0);
        mChart.setDrawGridBackground(false);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(false);
        // The x axis draws no labels, so bars are told apart only through selection and the
        // marker.
        xAxis.setDrawLabels(false);
        xAxis.setGranularity(1f);//设置间距

        WanValueFormatter wanValueFormatter = new WanValueFormatter();
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setLabelCount(10, false);
        leftAxis.setValueFormatter(wanValueFormatter);
        leftAxis.setGridLineWidth(1f);
        // A zero minimum keeps every bar rising from the baseline even when all totals are large.
        leftAxis.setAxisMinValue(0f);
        leftAxis.setGridColor(0xFF397BD4);
        leftAxis.setTextColor(0xFFA7B5DA);
        leftAxis.setAxisLineColor(0x00000000);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // This leaves 30 percent headroom above the tallest bar.
        leftAxis.setSpaceTop(30);
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setLabelCount(8, false);
        rightAxis.setValueFormatter(wanValueFormatter);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinValue(0f);

        Legend legend = mChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setFormSize(9f);
        legend.setTextSize(11f);
        legend.setXEntrySpace(4f);
        legend.setEnabled(false);
    }

    public static void setData(SaleAnalysisActivity activity, BarChart chart, List<SalesAnalysis> dataSet) {
        // Clearing the selection first keeps a highlight from pointing at an entry that the new
        // data replaces.
        activity.onNothingSelected();

        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();

        // The loop starts at index 1, so the first list element never becomes a bar. Entry x is
        // i-1, so a list of 8 items gives 7 bars at x 0 to 6. An empty or one-item list gives no
        // bars.
        for (int i = 1; i < dataSet.size(); i++) {
            SalesAnalysis item = dataSet.get(i);
            xVals.add(item.getDateStr());
            // The total passes through BigDecimal and then to float, so digits beyond float
            // precision are lost.
            float val = new BigDecimal(item.getTotalSaleAmount()).floatValue();
            // The SalesAnalysis item is attached as entry data, so the selection callback can
            // reach the source record.
            yVals1.add(new BarEntry(i - 1, val, item));
        }

        // Reusing the existing first data set keeps the colours and settings made below. Both
        // notify calls are needed: the first makes BarData recompute its min and max, the second
        // makes the chart recompute its axes.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet)chart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // The legend is disabled in initChart, so this label is not shown.
            BarDataSet set1 = new BarDataSet(yVals1, "The year 2017");
            set1.setColor(0xFF9EBEEC);
            set1.setBarShadowColor(0xFF3E7CD4);
            set1.setHighLightAlpha(30);

            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            // Bar values are hidden; the marker view shows a value only on selection.
            data.setDrawValues(false);
            data.setValueTextSize(10f);

            chart.setData(data);
        }
        chart.invalidate();
    }
}
