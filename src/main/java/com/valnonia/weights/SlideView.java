/*
 * A horizontal LinearLayout that a list drives by forwarding touch events to onRequireTouchEvent.
 * Dragging scrolls the content left by up to the width of its last child. On release, a Scroller
 * animates the row fully open or fully closed, and computeScroll advances that animation frame by
 * frame. shrink closes the row from outside.
 */
package com.valnonia.weights;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * A list row that slides left to show the actions in its last child, and shrinks back.
 */
public class SlideView extends LinearLayout {

	private final Scroller mScroller;
	/**
	 * Holds the last touch x, so each move scrolls by how far the finger moved since the previous
	 * event.
	 */
	private float mLastX;

	public SlideView(Context context) {
		this(context, null);
	}

	public SlideView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		mScroller = new Scroller(context);
	}

	/** Slides back to the closed position. */
	public void shrink() {
		if (getScrollX() != 0) {
			smoothScrollTo(0);
		}
	}

	/** Follows a horizontal drag handed on by the list; on release it opens or closes fully. */
	public void onRequireTouchEvent(MotionEvent event) {
		int holderWidth = getHolderWidth();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// A new touch stops any running open or close animation, so the drag starts from
				// where the row currently is.
				if (!mScroller.isFinished()) {
					mScroller.abortAnimation();
				}
				mLastX = event.getX();
				break;
			case MotionEvent.ACTION_MOVE:
				// Moving left raises the scroll: scrollX 20, last x 300 and current x 280 give 40.
				int newX = (int) (getScrollX() + mLastX - event.getX());
				// Clamped between 0 (closed) and the holder's width (fully open).
				scrollTo(Math.max(0, Math.min(holderWidth, newX)), 0);
				mLastX = event.getX();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// The row opens if more than half is shown. With a 200 px holder, scrollX 101
				// opens and 100 closes.
				smoothScrollTo(getScrollX() > holderWidth / 2 ? holderWidth : 0);
				break;
		}
	}

	private int getHolderWidth() {
		// A row with a single child has no holder, so its width is 0 and the row never slides.
		View holder = getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
		return holder == null ? 0 : holder.getWidth();
	}

	private void smoothScrollTo(int destX) {
		int scrollX = getScrollX();
		// The duration is 3 ms per pixel, so 150 px takes 450 ms.
		mScroller.startScroll(scrollX, 0, destX - scrollX, 0, Math.abs(destX - scrollX) * 3);
		// invalidate leads to a redraw, which calls computeScroll to take the first animation
		// step.
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			// Keeps requesting redraws until the Scroller reports that it is finished.
			postInvalidate();
		}
	}
}
