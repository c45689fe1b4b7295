/*
 * Draws a pill-shaped horizontal progress bar in three layers: an outer rounded track, an inner
 * track inset by one pixel, and a fill inset by three pixels whose right edge scales with
 * currentProgress / maxProgress. Up to one third the fill is the first section color. Beyond that
 * it is a linear gradient of the first two or all three section colors. A text label is drawn
 * ending near the fill's right edge. onMeasure stores mWidth and mHeight, which onDraw reads, so
 * the bar has no size until a measure pass has run; setCurrentProgress clamps the value and
 * requests a redraw.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.valnonia.component.ComponentResources;
import com.valnonia.core.utils.DensityUtils;
import com.melnotix.architecture.tracker.utils.LogUtil;

public class GoodProgress extends View {

    private static final String TAG = "GoodProgress";
    /**
     * Read from the styled attributes as an integer, default 100, and replaceable through
     * setMaxProgress; onDraw divides currentProgress by it.
     */
    private float maxProgress;
    private float currentProgress;

    /**
     * Raw pixel size for the label paint; the default of 30 is not converted from dp.
     */
    private float textSize;
    private int textColor;
    private int innerRecolor;
    private int outerRecolor;

    private int mHeight;
    private int mWidth;

    /**
     * Fill colors in order; onDraw copies one, two or three leading entries, so an array from
     * setSectionColors needs three entries once the fill passes two thirds.
     */
    private int[] SECTION_COLORS;

    public GoodProgress(Context context) {
        this(context, null);
    }

    public GoodProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs,
                ComponentResources.ChartViewStyleable.GoodProgress);
        maxProgress = array.getInteger(
                ComponentResources.ChartViewStyleable.GoodProgress_GoodProgress_maxProgress, 100);
        textSize = array.getDimension(
                ComponentResources.ChartViewStyleable.GoodProgress_GoodProgress_text_size, 30);
        textColor = array.getColor(
                ComponentResources.ChartViewStyleable.GoodProgress_GoodProgress_text_color, Color.WHITE);
        innerRecolor = array.getColor(
                ComponentResources.ChartViewStyleable.GoodProgress_GoodProgress_inner_color,
                context.getResources().getColor(ComponentResources.Color.color_gray_process2));
        outerRecolor = array.getColor(
                ComponentResources.ChartViewStyleable.GoodProgress_GoodProgress_outer_color,
                context.getResources().getColor(ComponentResources.Color.color_gray_process1));

        SECTION_COLORS = new int[] {
                context.getResources().getColor(ComponentResources.Color.color1),
                context.getResources().getColor(ComponentResources.Color.color2),
                context.getResources().getColor(ComponentResources.Color.color3)
        };
    }

    /**
     * The array is stored as given and read on the next draw; no redraw is requested here.
     */
    public void setSectionColors(int[] sectionColors){
        SECTION_COLORS = sectionColors;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        LogUtil.d(TAG, "max=" + maxProgress + "  current=" + currentProgress);
        paint.setColor(outerRecolor);
        // The radius is half the height with integer division, so the ends are semicircles, for
        // example 10 for a height of 20.
        canvas.drawRoundRect(new RectF(0, 0, mWidth, mHeight), mHeight / 2, mHeight / 2, paint);

        paint.setColor(innerRecolor);
        // The one-pixel inset leaves a one-pixel border of the outer color around the inner track.
        canvas.drawRoundRect(new RectF(1, 1, mWidth - 1, mHeight - 1), mHeight / 2, mHeight / 2,
                paint);
        // Fraction of the bar to fill; for example 50 of 100 gives 0.5, and with mWidth 300 the
        // fill ends at (300 - 3) * 0.5 = 148.5.
        float alpha = currentProgress / maxProgress;
        RectF progressRect = new RectF(3, 3, (mWidth - 3) * alpha, mHeight - 3);


        // At exactly zero the paint is transparent, so nothing shows for the degenerate rectangle
        // running from x 3 back to 0.
        if(alpha <= (1/3f)){
            if(alpha != 0){
                paint.setColor(SECTION_COLORS[0]);
            }else{
                paint.setColor(Color.TRANSPARENT);
            }
        }else{
            int[] colors;
            // Between one and two thirds only the first two section colors are used; above two
            // thirds all three are used.
            if (alpha <= (2 / 3f)) {
                colors = new int[2];
            } else {
                colors = new int[3];
            }
            System.arraycopy(SECTION_COLORS, 0, colors, 0, colors.length);
            float[] positions = new float[colors.length];
            if(positions.length == 2){
                positions[0] = 0;
                positions[1] = 1 - positions[0];
            }else{
                positions[0] = 0;
                positions[1] = (maxProgress/3)/currentProgress;
                positions[2] = 1 - positions[0] * 2;
            }
            positions[positions.length - 1] = 1;
            // The gradient runs from the fill's top-left to its bottom-right corner, so the colors
            // spread across the current fill width rather than the whole bar.
            Shader mShader = new LinearGradient(3, 3, (mWidth - 3) * alpha, mHeight - 3,  colors,
                    null, Shader.TileMode.MIRROR);
            paint.setShader(mShader);
        }
        canvas.drawRoundRect(progressRect, mHeight / 2, mHeight / 2, paint);

        // A separate paint keeps the label free of the fill shader.
        Paint textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        String goal = getLaleValue(currentProgress);
        // The label starts 50 dp left of the fill's end with its baseline 5 dp above the bottom,
        // so at small fractions it begins left of the view and is clipped.
        canvas.drawText(goal, (mWidth - 3) * alpha
                - DensityUtils.dip2px(getContext(), 50), mHeight - DensityUtils.dip2px(getContext(), 5),
                textPaint);
    }

    /**
     * Keeps the integer part of the value and appends " %", so 42.7 becomes "42 %"; the value is
     * not divided by maxProgress.
     */
    private String getLaleValue(float progress){
        return "" + (int)(progress) + " %";
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
    }

    public float getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(float currentProgress) {
        // Values above the maximum are stored as the maximum; values below zero are kept as given.
        this.currentProgress = currentProgress > maxProgress ? maxProgress : currentProgress;
        // Compares the clamped field, so an over-range value stored as the maximum still requests
        // a redraw.
        if (this.currentProgress <= maxProgress) {
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int wSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int hSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int hSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // Under AT_MOST or EXACTLY the bar takes the full offered width, while UNSPECIFIED gives
        // zero width.
        if (wSpecMode == MeasureSpec.AT_MOST
                || wSpecMode == MeasureSpec.EXACTLY) {
            mWidth = wSpecSize;
        } else if (wSpecMode == MeasureSpec.UNSPECIFIED) {
            mWidth = 0;
        }
        // Only an exact height is used as given; any other mode gets 20 dp converted to pixels.
        if (hSpecMode == MeasureSpec.EXACTLY) {
            mHeight = hSpecSize;
        } else {
            mHeight = DensityUtils.dip2px(getContext(), 20);
        }
        setMeasuredDimension(mWidth, mHeight);
    }
}
