/*
 * Draws one horizontal bar: light gray division marks over the full height, a colored bar centered
 * vertically whose length is the value's share of the maximum, and the formatted value just right
 * of the bar. setValue or setTextValue turns the number into text and measures it. onMeasure uses
 * that bound when wrapping content, and onDraw lays out bar and text from the measured size. One
 * Paint is shared, so each draw step sets its color first.
 */
package com.valnonia.ui.salereport.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.valnonia.R;

import java.text.DecimalFormat;

public class SaleReviewItemView extends View {


    private Paint mPaint;
    private Rect mBound;

    private int mThickColor;
    private int mTextColor;
    private float mTextSize;
    private float mViewThick;
    private float mThickMargin; //文字与点线之间的间距

    private double mTextValue = 0;

    private double mMaxValue = 100;
    private String mPaintText = "0.00";
    private String mValue;

    private final int DEFAULT_TEXT_SIZE = 14;
    private final int DEFAULT_THICK_SIZE = 12;

    private int mDividerCount = 5; //分格数量, 至少大于1，建议大于3

    /**
     * The text is measured before the maximum changes, which does not matter because the bound
     * depends only on the text and the paint size.
     */
    public void setValue(double value, double maxvalue){
        setTextValue(value);
        mMaxValue = maxvalue;
        mPaint.setTextSize(mTextSize);
        invalidate();
    }

    /**
     * From 10000 up in magnitude the value is shown in units of ten thousand with the 万 suffix, so
     * 25000 becomes "2.50万" while 1234.5 becomes "1234.50". The bound is measured with the paint's
     * current text size.
     */
    public void setTextValue(double value) {
        DecimalFormat decimalFormat=new DecimalFormat("######0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        mTextValue = value;
        if(Math.abs(value) < 10000) {
            mPaintText = decimalFormat.format(value);
        }else{
            mPaintText = decimalFormat.format(value / 10000) + "万";
        }
        mPaint.getTextBounds(mPaintText,0,mPaintText.length(),mBound);
    }

    public SaleReviewItemView(Context context) {
        super(context);
        init(null, 0);
    }

    public SaleReviewItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public SaleReviewItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        mPaint = new Paint();
        // mTextSize is still 0 here; the loaded size is applied only after the attributes are
        // read.
        mPaint.setTextSize(mTextSize);
        mBound = new Rect();

        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.SaleReviewItemView, defStyle, 0);
        // The maximum and the initial value are read as integers, so layout XML cannot give them
        // fractions.
        mMaxValue = a.getInt(4, 100);

        mTextColor = a.getColor(
                0,
                0xFFFF6600);


        mTextSize = a.getDimension(
                1,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE,
                        getContext().getResources().getDisplayMetrics()));

        mTextValue = a.getInt(5, 0);
        setTextValue(mTextValue);

        mThickColor = a.getColor(
                3,
                0xFFFF6600);

        mViewThick = a.getDimension(
                2,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                        getContext().getResources().getDisplayMetrics()));

        mThickMargin = a.getDimension(
                6,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                        getContext().getResources().getDisplayMetrics()));

        mDividerCount = a.getInt(7, 5);

        a.recycle();

        // setTextValue above measured the text before the loaded size was on the paint, so the
        // size is set and the bound is measured again.
        mPaint.setTextSize(mTextSize);

        if(!TextUtils.isEmpty(mPaintText)) {
            mPaint.getTextBounds(mPaintText, 0, mPaintText.length(), mBound);
        }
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
        // The wrapped width covers only the text, not the bar.
        if(widthMode != MeasureSpec.EXACTLY){
            realWidth =(getPaddingLeft()+ mBound.width()
                    + getPaddingRight());
        }else{
            realWidth = widthSpecSize;
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            // The wrapped height fits the taller of the text and the bar.
            realHeight =((int) (getPaddingTop() + Math.max(mBound.height(), mViewThick)
                    + getPaddingBottom()));
        } else {
            realHeight = heightSpecSize;
        }
        setMeasuredDimension(realWidth, realHeight);
    }

    /**
     * Gives the bar length in pixels as the value's share of the full measured width, rounded up:
     * width 300, value 45 and maximum 100 give 135.
     */
    private double getThickWidth(){
        return Math.ceil(getMeasuredWidth()*mTextValue/mMaxValue);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // setup values
        // Draw thick
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        mPaint.setColor(0xFFDDDDDD);
        int dividerWidth = width/mDividerCount;
        // Marks are 2 px wide at each interior division and none at the edges: width 500 with 5
        // divisions puts them at 100, 200, 300 and 400.
        for (int i=1; i<mDividerCount; i++){
            canvas.drawRect(i*dividerWidth, 0, i*dividerWidth + 2, height, mPaint);
        }

        mPaint.setColor(mThickColor);

        int x = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        // This is the top of the bar so that it sits centered: height 40 and thickness 14 give a
        // bar from 13 to 27.
        int rect_wiew_y = (height - Float.valueOf(mViewThick).intValue())/2;
        int rect_view_x = (int) getThickWidth();
        // draw rect
        canvas.drawRect(x, rect_wiew_y, x + rect_view_x , rect_wiew_y+mViewThick,mPaint);

        // draw Text
        int text_pos_x = (int) ((x + rect_view_x + mThickMargin));
        // The text is center aligned, so adding half its width makes its left edge start
        // mThickMargin past the end of the bar.
        int text_x = text_pos_x + mBound.width()/2;
        int text_y = (height/2) + mBound.height()/2;
        mPaint.setColor(mTextColor);
        mPaint.setTextAlign(Paint.Align.CENTER);

        canvas.drawText(mPaintText, text_x, text_y, mPaint);

    }
}
