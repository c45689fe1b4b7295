/*
 * After each layout pass, works out a width from the last two child views and hands it to the
 * registered IMeasureInterface. The callback runs on every onLayout call while a listener is set
 * and at least two children exist, so it can fire many times.
 */
package com.valnonia.newv.merchDetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 布局完成后根据最后两个子view计算所需宽度并回调
 */
public class CalWidthRelativeLayout extends RelativeLayout {

    private IMeasureInterface mMeasureInterface;

    public CalWidthRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CalWidthRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalWidthRelativeLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int childCount = getChildCount();
        // With zero or one child nothing is computed and no callback runs.
        if (childCount > 1) {
            View penultimateView = getChildAt(childCount - 2);  // 倒数第二个子view
            int left = penultimateView.getLeft();
            int penultimateWid = penultimateView.getMeasuredWidth();

            View lastView = getChildAt(childCount - 1);   // 最后一个子view
            // The cast needs MarginLayoutParams, which RelativeLayout.LayoutParams extends.
            MarginLayoutParams lp = (MarginLayoutParams) lastView.getLayoutParams();
            int marginLastLeft = lp.leftMargin;
            int lastViewWid = lastView.getMeasuredWidth();
            int padding = getPaddingRight();
            // Example: left 10, penultimate width 100, last left margin 8, last width 40, right
            // padding 12 gives 10 + 100 + 8 + 8 + 40 + 12 = 178.
            int predictionWid = left + penultimateWid + marginLastLeft + marginLastLeft + lastViewWid + padding;
            if (mMeasureInterface != null) {
                mMeasureInterface.measureWidth(predictionWid);
            }
        }
    }

    /**
     * 设置计算宽接口
     * @param measureInterface
     */
    public void setMeasureInterface(IMeasureInterface measureInterface) {
        this.mMeasureInterface = measureInterface;
    }

    public interface IMeasureInterface {
        void measureWidth(int width);
    }
}
