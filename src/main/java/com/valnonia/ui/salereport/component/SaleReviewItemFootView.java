/*
 * Draws the labels under a bar row: evenly spaced integer values from 0 upward on one text line.
 * The maximum and the division count decide the labels, and setMaxValue changes the maximum and
 * redraws. The bound of the digit "1", taken once in init, sizes the view when it wraps content
 * and places the baseline so digits sit centered.
 */
package com.valnonia.ui.salereport.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.valnonia.R;

public class SaleReviewItemFootView extends View {

    /**
     * Default label size in sp, used when the text size attribute is absent.
     */
    private final int DEFAULT_TEXT_SIZE = 12;

    private int mTextColor;
    private float mTextSize;

    private Paint mPaint;
    private Rect mBound;

    /**
     * Number of equal divisions across the width; it must be positive, since onDraw divides both
     * the width and the maximum by it.
     */
    private int mDividerCount = 5;
    private int mMaxValue = 1800;

    public void setMaxValue(int value){
        mMaxValue = value;
        invalidate();
    }

    public SaleReviewItemFootView(Context context) {
        super(context);
        init(null, 0);
    }

    public SaleReviewItemFootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public SaleReviewItemFootView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }


    /**
     * Color, size and division count are read by their position in the styleable array; the digit
     * bound is then measured once with the chosen size and never updated.
     */
    private void init(AttributeSet attrs, int defStyle) {
        mPaint = new Paint();
        mBound = new Rect();

        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.SaleReviewItemFootView, defStyle, 0);

        mTextColor = a.getColor(
                0,
                0xFF6B6B6C);

        mTextSize = a.getDimension(
                1,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE,
                        getContext().getResources().getDisplayMetrics()));

        mDividerCount = a.getInt(2, 5);

        mPaint.setTextSize(mTextSize);
        mPaint.getTextBounds("1", 0, 1, mBound);

        a.recycle();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int realWidth;
        int realHeight;
        // Without an exact width the view asks for only one digit's width plus padding, which
        // leaves room for a single label.
        if(widthMode != MeasureSpec.EXACTLY){
            realWidth =(getPaddingLeft()+ mBound.width()
                    + getPaddingRight());
        }else{
            realWidth = widthSpecSize;
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            realHeight = getPaddingTop() + mBound.height()
                    + getPaddingBottom();
        } else {
            realHeight = heightSpecSize;
        }
        setMeasuredDimension(realWidth, realHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // setup values
        mPaint.setColor(mTextColor);
        mPaint.setTextSize(mTextSize);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int offsetX = getPaddingLeft();
        // The baseline is half the digit height below center, so digits sit centered: height 40
        // with a 16 px digit gives baseline 28.
        int offsetY = height/2 + mBound.height()/2;
        int dividerWidth = width/mDividerCount;
        mPaint.setTextAlign(Paint.Align.LEFT);
        // The step between labels is truncated by integer division: 1800 over 5 divisions gives
        // 360, and 1000 over 3 gives 333.
        int mDiviverVaule = mMaxValue/mDividerCount;
        String text = "0";
        // The first label is left aligned at the left padding so "0" starts at the edge; the later
        // ones are centered on their division points.
        canvas.drawText(text, offsetX, offsetY, mPaint);
        offsetX += dividerWidth;
        text = String.valueOf(mDiviverVaule);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // With width 500 and the defaults this draws 360, 720, 1080 and 1440 at padding plus 100,
        // 200, 300 and 400; the last value computed, 1800, is never drawn.
        for (int i=1; i<mDividerCount; i++){
            canvas.drawText(text, offsetX, offsetY, mPaint);
            offsetX += dividerWidth;
            text = String.valueOf(mDiviverVaule*(i+1));
        }
    }
}
