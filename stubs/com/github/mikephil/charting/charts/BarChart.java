// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): a plain bar chart: grid lines and labels of the left axis, one
// bar per entry in its x slot, optional shadow, values and x labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private final RectF slotArea = new RectF();

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    @Override
    protected void drawChart(Canvas canvas, RectF content) {
        RectF area = new RectF(content);
        boolean xLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        if (xLabels) {
            // The x labels always go below the plot here; MPAndroidChart places them on top by
            // default.
            area.bottom -= sp(xAxis.getTextSize()) + dp(4);
        }
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(area, paint);
        }
        float yMin = axisLeft.getAxisMinimum() != null ? axisLeft.getAxisMinimum() : Math.min(0f, minY());
        float yMax = data.getYMax();
        yMax += (yMax - yMin) * axisLeft.getSpaceTop() / 100f;
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
        drawLeftAxis(canvas, area, yMin, yMax);

        float xMin = data.getXMin();
        int slots = Math.round(data.getXMax() - xMin) + 1;
        float slotWidth = area.width() / slots;
        slotArea.set(area);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            float half = slotWidth * (1f - set.getBarSpacePercent() / 100f) / 2f;
            // Values show when the entry count is at most maxVisibleValueCount, ignoring zoom;
            // MPAndroidChart requires fewer than that limit times the x zoom scale.
            boolean values = set.isDrawValuesEnabled() && data.getEntryCount() <= maxVisibleValueCount;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float cx = area.left + (e.getX() - xMin + 0.5f) * slotWidth;
                float top = yPixel(e.getY() * phaseY, area, yMin, yMax);
                float base = yPixel(Math.max(yMin, 0f), area, yMin, yMax);
                paint.setStyle(Paint.Style.FILL);
                if (drawBarShadow) {
                    paint.setColor(set.getBarShadowColor());
                    canvas.drawRect(cx - half, area.top, cx + half, area.bottom, paint);
                }
                paint.setColor(set.getColor(i));
                canvas.drawRect(cx - half, Math.min(top, base), cx + half, Math.max(top, base), paint);
                if (highlighted != null && highlighted.getDataSetIndex() == s && highlighted.getX() == e.getX()) {
                    paint.setColor(Color.BLACK);
                    paint.setAlpha(set.getHighLightAlpha());
                    canvas.drawRect(cx - half, Math.min(top, base), cx + half, Math.max(top, base), paint);
                    paint.setAlpha(255);
                }
                if (values) {
                    IValueFormatter formatter = data.getValueFormatter();
                    String text = formatter != null ? formatter.getFormattedValue(e.getY(), e, s, viewPortHandler)
                            : String.format("%.1f", e.getY());
                    paint.setColor(data.getValueTextColor());
                    paint.setTextSize(sp(data.getValueTextSize()));
                    paint.setTypeface(data.getValueTypeface());
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(text, cx, drawValueAboveBar ? top - dp(3) : top + paint.getTextSize(), paint);
                }
                if (xLabels && s == 0 && i % (xAxis.getSpaceBetweenLabels() + 1) == 0) {
                    drawXLabel(canvas, e, cx, content.bottom - dp(2));
                }
            }
        }
    }

    private float minY() {
        float min = Float.MAX_VALUE;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                min = Math.min(min, set.getEntryForIndex(i).getY());
            }
        }
        return min == Float.MAX_VALUE ? 0f : min;
    }

    private static float yPixel(float y, RectF area, float yMin, float yMax) {
        return area.bottom - (y - yMin) / (yMax - yMin) * area.height();
    }

    private void drawLeftAxis(Canvas canvas, RectF area, float yMin, float yMax) {
        if (!axisLeft.isEnabled()) {
            return;
        }
        paint.setTextSize(sp(axisLeft.getTextSize()));
        paint.setTypeface(axisLeft.getTypeface());
        paint.setTextAlign(Paint.Align.LEFT);
        int count = axisLeft.getLabelCount();
        for (int i = 0; i < count; i++) {
            // Labels split the range into equal steps; MPAndroidChart rounds the step to a
            // significant digit, so its labels fall on round numbers unless the count is forced.
            float value = yMin + (yMax - yMin) * i / (count - 1);
            float y = yPixel(value, area, yMin, yMax);
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(axisLeft.getGridColor());
                paint.setStrokeWidth(dp(axisLeft.getGridLineWidth()));
                canvas.drawLine(area.left, y, area.right, y, paint);
            }
            if (axisLeft.isDrawLabelsEnabled()) {
                String label = axisLeft.getValueFormatter() != null
                        ? axisLeft.getValueFormatter().getFormattedValue(value, axisLeft) : String.format("%.0f", value);
                paint.setColor(axisLeft.getTextColor());
                // Labels are drawn inside the plot at its left edge, whereas MPAndroidChart draws
                // left-axis labels outside the chart by default.
                canvas.drawText(label == null ? "" : label, area.left + dp(2), y - dp(2), paint);
            }
        }
        if (axisLeft.isDrawAxisLineEnabled()) {
            paint.setColor(axisLeft.getAxisLineColor());
            canvas.drawLine(area.left, area.top, area.left, area.bottom, paint);
        }
    }

    private void drawXLabel(Canvas canvas, Entry e, float cx, float baseline) {
        String label = xAxis.getValueFormatter() != null ? xAxis.getValueFormatter().getFormattedValue(e.getX(), xAxis)
                : data.getXVal(e.getXIndex());
        paint.setColor(xAxis.getTextColor());
        paint.setTextSize(sp(xAxis.getTextSize()));
        paint.setTypeface(xAxis.getTypeface());
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(label != null ? label : String.valueOf(e.getXIndex()), cx, baseline, paint);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (!slotArea.contains(x, y)) {
            return null;
        }
        float xMin = data.getXMin();
        int slots = Math.round(data.getXMax() - xMin) + 1;
        float xValue = xMin + (int) ((x - slotArea.left) / (slotArea.width() / slots));
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                if (set.getEntryForIndex(i).getX() == xValue) {
                    return new Highlight(xValue, s);
                }
            }
        }
        return null;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight highlight) {
        IBarDataSet set = data.getDataSetByIndex(highlight.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i).getX() == highlight.getX()) {
                return set.getEntryForIndex(i);
            }
        }
        return null;
    }
}
