// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): a plain pie chart: one slice per entry from the rotation angle,
// values and labels on the slices, a transparent ring and a hole in the middle.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public class PieChart extends Chart<PieData> {
    private boolean usePercentValues;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;
    private boolean drawSliceText = true;
    private final RectF oval = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** In percent of the radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /** In percent of the radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    /** No centre text is ever set, so none is drawn either way. */
    public void setDrawCenterText(boolean enabled) {
    }

    /** In degrees, clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    /** The plain chart is not turned by dragging. */
    public void setRotationEnabled(boolean enabled) {
    }

    /** The plain chart is not turned by dragging, so there is nothing to slow down. */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    /** Whether each slice's entry label is written. */
    public void setDrawSliceText(boolean enabled) {
        drawSliceText = enabled;
    }

    private float total(IPieDataSet set) {
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += set.getEntryForIndex(i).getY();
        }
        return total;
    }

    @Override
    protected void drawChart(Canvas canvas, RectF content) {
        IPieDataSet set = data.getDataSetByIndex(0);
        float total = total(set);
        float radius = Math.min(content.width(), content.height()) / 2f;
        float cx = content.centerX();
        float cy = content.centerY();
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.FILL);
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount() && total > 0; i++) {
            float sweep = set.getEntryForIndex(i).getY() / total * 360f * phaseY;
            paint.setColor(set.getColor(i));
            // A selected slice is only dimmed to alpha 200 here, while the library draws it pushed
            // outward by the data set's selection shift.
            if (highlighted != null && (int) highlighted.getX() == i) {
                paint.setAlpha(200);
            }
            canvas.drawArc(oval, angle, sweep, true, paint);
            paint.setAlpha(255);
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            paint.setAlpha(255);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }
        drawValues(canvas, set, total, radius, cx, cy);
    }

    private void drawValues(Canvas canvas, IPieDataSet set, float total, float radius, float cx, float cy) {
        if (total <= 0 || (!set.isDrawValuesEnabled() && !drawSliceText)) {
            return;
        }
        paint.setColor(data.getValueTextColor());
        paint.setTextSize(sp(data.getValueTextSize()));
        paint.setTypeface(data.getValueTypeface());
        paint.setTextAlign(Paint.Align.CENTER);
        IValueFormatter formatter = data.getValueFormatter();
        // Labels sit at this percentage of the radius whatever the hole size, while the library
        // places labels inside a slice midway across the ring between hole and edge, and uses this
        // percentage only for value lines drawn outside the slices.
        float r = radius * set.getValueLinePart1OffsetPercentage() / 100f;
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = e.getY() / total * 360f * phaseY;
            double mid = Math.toRadians(angle + sweep / 2f);
            float x = cx + (float) (r * Math.cos(mid));
            float y = cy + (float) (r * Math.sin(mid));
            if (set.isDrawValuesEnabled()) {
                float value = usePercentValues ? e.getY() / total * 100f : e.getY();
                String text = formatter != null ? formatter.getFormattedValue(value, e, 0, viewPortHandler)
                        : String.format(usePercentValues ? "%.1f %%" : "%.1f", value);
                canvas.drawText(text == null ? "" : text, x, y, paint);
            }
            if (drawSliceText && e.getLabel() != null && !e.getLabel().isEmpty()) {
                canvas.drawText(e.getLabel(), x, y + paint.getTextSize(), paint);
            }
            angle += sweep;
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        IPieDataSet set = data.getDataSetByIndex(0);
        float total = total(set);
        // The bounding square is tested, so a tap in its corners outside the circle still picks a
        // slice; the library returns null once the distance from the centre exceeds the radius.
        if (total <= 0 || !oval.contains(x, y)) {
            return null;
        }
        float touch = (float) Math.toDegrees(Math.atan2(y - oval.centerY(), x - oval.centerX()));
        float offset = ((touch - rotationAngle) % 360f + 360f) % 360f;
        float angle = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            angle += set.getEntryForIndex(i).getY() / total * 360f;
            if (offset < angle) {
                return new Highlight(i, 0);
            }
        }
        return null;
    }

    /** A pie's highlight holds the index of its slice as x. */
    @Override
    protected Entry getEntryForHighlight(Highlight highlight) {
        return data.getDataSetByIndex(highlight.getDataSetIndex()).getEntryForIndex((int) highlight.getX());
    }
}
