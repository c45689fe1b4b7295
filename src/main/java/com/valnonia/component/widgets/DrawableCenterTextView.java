/*
 * Centers a left compound drawable together with the text by shifting the canvas before the normal
 * TextView drawing.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class DrawableCenterTextView extends TextView {
	public DrawableCenterTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public DrawableCenterTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DrawableCenterTextView(Context context) {
		super(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable[] drawables = getCompoundDrawables();
		Drawable drawableLeft = drawables[0];
		if (drawableLeft != null) {
			float textWidth = getPaint().measureText(getText().toString());
			int drawablePadding = getCompoundDrawablePadding();
			int drawableWidth = drawableLeft.getIntrinsicWidth();
			// Example: a view 300 wide, text 100, icon 24, padding 8, and side paddings 10 and 10
			// give a body of 152, so the shift is (300 - 152) / 2 = 74.
			float bodyWidth = textWidth + drawableWidth + drawablePadding
					+ getPaddingLeft() + getPaddingRight();
			canvas.translate((getWidth() - bodyWidth) / 2,0);
		}
		super.onDraw(canvas);
	}
}
