/*
 * A GridView that measures tall enough to show every row and swallows drag moves, so its content
 * never scrolls.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * 网格
 */

public class GridViewNoMove extends GridView {

    public GridViewNoMove(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public GridViewNoMove(Context context) {
        super(context);
    }
    public GridViewNoMove(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is shifted right by two because a measure spec keeps its mode in the top two
        // bits; AT_MOST with this bound lets the grid report the full height of all rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST );
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only move events are consumed, so down and up still reach the grid and item clicks keep
        // working.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // 禁止GridView滑动
            return true;
        }
        return super.dispatchTouchEvent(event);
    }
}
