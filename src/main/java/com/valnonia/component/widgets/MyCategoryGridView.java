/*
 * Measures the grid with an almost unlimited at-most height, so it reports the full height of all
 * its rows rather than a scrolling window.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyCategoryGridView extends GridView {
	public MyCategoryGridView(Context context) {
		this(context, null);
	}

	public MyCategoryGridView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MyCategoryGridView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Shifting right by two keeps the size clear of the two top bits that MeasureSpec uses for
		// the mode.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
