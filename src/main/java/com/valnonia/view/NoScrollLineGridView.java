/*
 * A GridView that measures itself tall enough for every row, so an enclosing scroll view does the
 * scrolling. After its children are drawn, it adds a right and a bottom line for each visible
 * cell.
 */
package com.valnonia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * A grid that shows all its rows (for use inside a scroll view) with thin lines between cells.
 */
public class NoScrollLineGridView extends GridView {

	private final Paint linePaint = new Paint();

	public NoScrollLineGridView(Context context) {
		this(context, null);
	}

	public NoScrollLineGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		linePaint.setColor(0xffe5e5e5);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 is the largest size that fits beside a MeasureSpec's two mode
		// bits. With AT_MOST, the grid takes the full height of all its rows.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// The lines are drawn after the children so they sit on top. Because each cell only gets
		// its own right and bottom edges, the first row gets no top line and the first column no
		// left line.
		for (int i = 0; i < getChildCount(); i++) {
			View cell = getChildAt(i);
			canvas.drawLine(cell.getRight(), cell.getTop(), cell.getRight(), cell.getBottom(), linePaint);
			canvas.drawLine(cell.getLeft(), cell.getBottom(), cell.getRight(), cell.getBottom(), linePaint);
		}
	}
}
