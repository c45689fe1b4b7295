/*
 * A TextView that draws its own text, centered and filled with a horizontal three-color gradient
 * spanning the view's measured width. The three colors come from styled attributes, with defaults
 * taken from resource colors in the reverse order of GoodProgress's section colors.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

import com.valnonia.component.ComponentResources;

public class GradientTextView extends TextView{

    private Paint mPaint;

    private LinearGradient mLinearGradient;
    private int mViewWidth = 0;
    private int color1, color2, color3;
    /**
     * Fixed at construction from color1 to color3; nothing changes it afterward.
     */
    private final int[] SECTION_COLORS;

    private Rect mTextBound = new Rect();

    public GradientTextView(Context context) {
        this(context, null);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, ComponentResources.ChartViewStyleable.GradientTextView);
        color1 = array.getColor(ComponentResources.ChartViewStyleable.GradientTextView_GradienTextView_color1, context.getResources().getColor(ComponentResources.Color.color3));
        color2 = array.getColor(ComponentResources.ChartViewStyleable.GradientTextView_GradienTextView_color2, context.getResources().getColor(ComponentResources.Color.color2));
        color3 = array.getColor(ComponentResources.ChartViewStyleable.GradientTextView_GradienTextView_color3, context.getResources().getColor(ComponentResources.Color.color1));
        SECTION_COLORS = new int[] {
                color1, color2, color3
        };
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // onDraw never calls super, so the TextView's own text drawing, including gravity and
        // padding, is replaced by the single centered line drawn here.
        mViewWidth = getMeasuredWidth();
        mPaint = getPaint();

        String tipText = getText().toString();
        mPaint.getTextBounds(tipText, 0, tipText.length(), mTextBound);
        // The shader goes on the TextView's own paint and is rebuilt on every draw, so it follows
        // width changes.
        mLinearGradient = new LinearGradient(0, 0, mViewWidth, 0, SECTION_COLORS, null, Shader.TileMode.REPEAT);
        mPaint.setShader(mLinearGradient);
        // x subtracts half the text bounds width from the center, and the baseline sits a quarter
        // of the text height below the middle to roughly center the glyphs; integer division
        // truncates both.
        canvas.drawText(tipText, getMeasuredWidth() / 2 - mTextBound.width() / 2, getMeasuredHeight() / 2 + mTextBound.height() / 4, mPaint);
    }
}
