// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): the base of the plain chart views: keeps the data, draws the
// "no data" text or the chart, selects a value on tap and tells the listener.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T data;
    protected Highlight highlighted;
    protected float phaseY = 1f;
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String noDataText = "No chart data available.";
    private Description description = new Description();
    private final Legend legend = new Legend();
    private OnChartValueSelectedListener selectionListener;
    private boolean highlightPerTap = true;
    private final float[] extraOffsets = new float[4];

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void clear() {
        data = null;
        highlighted = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    /** The 2.x form. */
    public void setDescription(String text) {
        description = new Description();
        description.setText(text);
    }

    public Legend getLegend() {
        return legend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    /** Null or empty clears the selection; the listener is not told. */
    public void highlightValues(Highlight[] highs) {
        // Only the first highlight is kept and drawn here; the library keeps and draws the whole
        // array.
        highlighted = highs == null || highs.length == 0 ? null : highs[0];
        invalidate();
    }

    /** In dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing.getInterpolator());
        animator.addUpdateListener(a -> {
            phaseY = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    protected float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF content = viewPortHandler.getContentRect();
        content.set(getPaddingLeft() + dp(extraOffsets[0]), getPaddingTop() + dp(extraOffsets[1]),
                getWidth() - getPaddingRight() - dp(extraOffsets[2]), getHeight() - getPaddingBottom() - dp(extraOffsets[3]));
        if (data == null || data.getEntryCount() == 0) {
            if (noDataText != null && !noDataText.isEmpty()) {
                paint.setColor(Color.rgb(247, 189, 51));
                paint.setTextSize(sp(12));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            }
            return;
        }
        drawChart(canvas, content);
        // The legend is never drawn here, whatever its settings, while the library draws it beside
        // the content.
        if (description.isEnabled() && description.getText() != null && !description.getText().isEmpty()) {
            paint.setColor(description.getTextColor());
            paint.setTextSize(sp(description.getTextSize()));
            paint.setTypeface(description.getTypeface());
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), content.right, content.bottom - dp(4), paint);
        }
    }

    protected abstract void drawChart(Canvas canvas, RectF content);

    /** The value under a tap, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    protected abstract Entry getEntryForHighlight(Highlight highlight);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return data != null && highlightPerTap;
        }
        // Tapping the value already selected selects it again and calls onValueSelected here; the
        // library's touch listener clears the selection and calls onNothingSelected instead.
        if (event.getAction() == MotionEvent.ACTION_UP && data != null && highlightPerTap) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            highlighted = h;
            invalidate();
            if (selectionListener != null) {
                if (h == null) {
                    selectionListener.onNothingSelected();
                } else {
                    selectionListener.onValueSelected(getEntryForHighlight(h), h);
                }
            }
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
