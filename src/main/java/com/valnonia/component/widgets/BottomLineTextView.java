/*
 * Draws a TextView with an optional solid bar along its bottom edge, and switches the text color
 * between a selected and an unselected shade. showBottom stores the state and bar color and
 * requests a redraw. onDraw paints the text first, then the bar on top.
 */
package com.valnonia.component.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 自定义库 自定义底部带线的TextView
 */
@SuppressLint("NewApi")
public class BottomLineTextView extends TextView {

    /**
     * 底部横线
     */
    private Paint mPaint = new Paint();

    /**
     * 判断是否显示下划线
     */
    private boolean showBottom = true;
    /**
     * 选择时颜色
     */
    private int mSelectColor = 0xFFFF9600;

    public BottomLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BottomLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomLineTextView(Context context) {
        super(context);
    }

    /**
     * 状态切换
     */
    public void showBottom(boolean showBottom, int selColor, int unSelColor) {
        this.showBottom = showBottom;
        // The bar color follows selColor even when the bar is off, so that color appears the next
        // time it is turned on.
        mSelectColor = selColor;
        if (this.showBottom) {
            this.setTextColor(selColor);
        } else {
            this.setTextColor(unSelColor);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setColor(mSelectColor);
        if (showBottom) {
            // The bar covers the full width and the bottom six pixels, e.g. y 94 to 100 on a
            // 100-pixel-tall view.
            canvas.drawRect(0, getHeight() - 6, getWidth(), getHeight(), mPaint);
        }
    }
}
