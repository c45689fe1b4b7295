/*
 * Extends ListView so that rows built as SlideView can be swiped sideways. Each touch is handed to
 * the row under the finger, and a row opened earlier is shrunk when another row is touched. A tap
 * counts as a click only when neither the row nor the finger moved past the touch slop.
 * Measurement is widened so the list reports the height of all its rows.
 */
package com.valnonia.weights;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valnonia.utils.Utils;

public class ListViewCompat extends ListView {

	private static final String TAG = "ListViewCompat";
	
	private boolean mSildeable = true;

	private int touchSlop;
	private int mLastX = 0;
	private boolean mClickable;
	private int mPosition = AdapterView.INVALID_POSITION;
	private SlideView mFocusedItemView;

	public ListViewCompat(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public ListViewCompat(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ListViewCompat(Context context) {
		super(context);
		init(context);
	}

	public void init(Context context) {
		// Touch slop is how far, in pixels, a finger may move before the motion counts as a drag;
		// it is the click threshold used in onTouchEvent.
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}
	
	public void setSildeable(boolean sildeable) {
		mSildeable = sildeable;
	}

	@Override
	public boolean isClickable() {
		// With sliding on, this reports the verdict onTouchEvent left for the last event; with
		// sliding off the list is always clickable.
		return mSildeable ? mClickable : true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		Log.d("ceshi", "ListViewCompat:"+ Utils.getActionCode(ev.getAction()));
		if(mSildeable) {
			int action = ev.getAction();
			if(action == MotionEvent.ACTION_DOWN) {
				mLastX = (int)ev.getX();
				int mLastY = (int)ev.getY();
				int oldPosition = mPosition;
				// The row is located only on ACTION_DOWN, so the later events of the same gesture
				// keep going to the row focused here.
				mPosition = pointToPosition(mLastX, mLastY);
				if(oldPosition != mPosition) {
					if(mFocusedItemView != null) {
						mFocusedItemView.shrink();
						mFocusedItemView = null;
					}
				}

				if(mPosition != AdapterView.INVALID_POSITION) {
					// pointToPosition gives an adapter position, so subtracting the first visible
					// position turns it into a child index.
					View view = getChildAt(mPosition - getFirstVisiblePosition());
					if(view instanceof SlideView) {
						mFocusedItemView = (SlideView)view;
					}
				}
			}

			if(mFocusedItemView != null) {
				mFocusedItemView.onRequireTouchEvent(ev);
			}

			// Reset on every event so that only a qualifying UP or CANCEL leaves it true. With a
			// 16px slop, a row scrolled 0px and a 10px horizontal drift still count as a click.
			mClickable = false;
			if((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mFocusedItemView!= null ) {
				if(mFocusedItemView.getScrollX() < touchSlop && Math.abs(ev.getX() - mLastX) < touchSlop) {
					mClickable = true;
				}
			}
		}
		
		return super.onTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		Log.d("ceshi", "ListViewCompat interceptTouch:"+ Utils.getActionCode(ev.getAction()));
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 is the largest size a measure spec can hold, and AT_MOST with it
		// lets the list grow to fit every row.
		int mExpandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE  >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, mExpandSpec);
	}
}
