/*
 * Full-height grid that, after its cells are drawn, paints a line along the right and bottom edge
 * of each cell, so neighbouring cells share one line.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Full-height grid with a line between the cells.
 */
public class LineGridView extends NoScrollGridView {

    public LineGridView(Context context) {
        super(context);
    }

    public LineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * No stroke width is set, so the lines are one-pixel hairlines.
     */
    private final android.graphics.Paint linePaint = new android.graphics.Paint();

    {
        linePaint.setColor(0xFFE5E5E5);
    }

    @Override
    protected void dispatchDraw(android.graphics.Canvas canvas) {
        // Children are drawn first so the lines sit on top of the cells.
        super.dispatchDraw(canvas);
        for (int i = 0; i < getChildCount(); i++) {
            android.view.View cell = getChildAt(i);
            canvas.drawLine(cell.getRight(), cell.getTop(), cell.getRight(), cell.getBottom(), linePaint);
            canvas.drawLine(cell.getLeft(), cell.getBottom(), cell.getRight(), cell.getBottom(), linePaint);
        }
    }
}
