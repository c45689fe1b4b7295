package com.valnonia.userCenter.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

/**
 * Allows to watch visibility of the software keyboard. When software keyboard opens or closes, it
 * notifies all registered {@link SoftKeyboardStateListener}'s.
 *
 */
public class SoftKeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener{
	
	/**
	 * Set only by the public constructor. Through the private constructors it stays null, and
	 * onGlobalLayout would then fail in dpToPx.
	 */
	private Context context;

	/** Registered listeners */
	private final List<SoftKeyboardStateListener> listeners = new LinkedList<SoftKeyboardStateListener>();

	/** View that is used to calculate view occupied by software keyboard */
	private final View rootView;

	/** Last known state of the software keyboard **/
	private boolean keyboardOpened = false;
	/**
	 * Updated only when the keyboard opens, so after it closes this still holds the last open
	 * height.
	 */
	private int lastKeyboardHeight = 0;

	/**
	 * Creates instance of {@link SoftKeyboardWatcher} and initially set state of
	 * {@link #keyboardOpened} to <code>isSoftKeyboardOpened</code>.
	 * 
	 * @param rootView
	 * @param isSoftKeyboardOpened
	 */
	private SoftKeyboardWatcher(final View rootView, final boolean isSoftKeyboardOpened) {
		super();

		this.rootView = rootView;
		this.keyboardOpened = isSoftKeyboardOpened;
		// Registers during construction. Nothing here ever unregisters it, so the watcher lives as
		// long as the view tree observer holds it.
		this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
	}

	/**
	 * Creates instance of {@link SoftKeyboardWatcher}. Keyboard state s initially
	 * set to closed state.
	 * 
	 * @param rootView
	 *            This view should be a root view of an activity
	 */
	public SoftKeyboardWatcher(final View rootView, final Context context) {
		this(rootView, false);
		this.context = context;
	}

	/**
	 * Creates instance of {@link SoftKeyboardWatcher}. Keyboard state s initially
	 * set to closed state.
	 * 
	 * @param rootView
	 *            This view should be a root view of an activity
	 */
	private SoftKeyboardWatcher(final View rootView) {
		this(rootView, false);
	}

	@Override
	public void onGlobalLayout() {
		final Rect r = new Rect();

		rootView.getWindowVisibleDisplayFrame(r);

		// The difference between the root view's height and the visible frame is treated as the
		// keyboard height.
		final int heightDiff = rootView.getRootView().getHeight() - (r.bottom - r.top);
		// The threshold is 200 dp, converted to pixels on every layout. For example, at density 3
		// it is 600 px.
		int viewport = 200;

		// State changes only when crossing the threshold. Open needs a difference above it and
		// close needs one below it, so a difference exactly at the threshold changes nothing.
		if (!keyboardOpened && heightDiff > dpToPx(context, viewport)) {
			keyboardOpened = true;
			notifyKeyboardOpened(heightDiff);
		} else if (keyboardOpened && heightDiff < dpToPx(context, viewport)) {
			keyboardOpened = false;
			notifyKeyboardClosed();
		}
	}

	/**
	 * Manually set soft keyboard as opened.
	 * 
	 * @param opened
	 */
	public void setIsSoftKeyboardOpened(final boolean opened) {
		// Changes only the stored state and notifies no one. The next layout then compares against
		// this value.
		this.keyboardOpened = opened;
	}

	/**
	 * @return <code>true</code> if soft keyboard is opened, <code>false</code>
	 *         otherwise.
	 */
	public boolean isSoftKeyboardOpened() {
		return keyboardOpened;
	}

	/**
	 * If keyboard is open this method returns last known keyboard height in
	 * pixels. <strong>Note</strong>: keyboard height may vary depending on
	 * orientation (portrait/landscape).
	 * 
	 * @return Last keyboard height in pixels or 0 if unknown.
	 */
	public int getLastSoftKeyboardHeightInPx() {
		return lastKeyboardHeight;
	}

	/**
	 * Add a new keyboard listener for monitoring changes in keyboard state.
	 * 
	 * @param listener - {@link SoftKeyboardStateListener} 
	 */
	public void addSoftKeyboardStateListener(final SoftKeyboardStateListener listener) {
		// Null and duplicate listeners are accepted. Nulls are skipped when notifying, and a
		// duplicate is called once per registration.
		listeners.add(listener);
	}

	/**
	 * Remove a registered listener for monitoring changes in keyboard state.
	 * 
	 * @param listener - {@link SoftKeyboardStateListener}
	 */
	public void removeSoftKeyboardStateListener(final SoftKeyboardStateListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Trigger soft keyboard opened event.
	 * 
	 * @param keyboardSize
	 *            - height of the keyboard
	 */
	private void notifyKeyboardOpened(final int keyboardSize) {
		this.lastKeyboardHeight = keyboardSize;

		for (SoftKeyboardStateListener listener : listeners) {
			if (listener != null) {
				listener.onSoftKeyboardOpened(keyboardSize);
			}
		}
	}

	/**
	 * Trigger soft keyboard closed event.
	 */
	private void notifyKeyboardClosed() {
		for (SoftKeyboardStateListener listener : listeners) {
			if (listener != null) {
				listener.onSoftKeyboardClosed();
			}
		}
	}

	/**
	 * Converts dp to pixels.
	 * 
	 * @param context Context to be used to get resources
	 * @param dp Value in dp to be converted to pixels
	 * @return Result in pixels.
	 */ 
	private static float dpToPx(final Context context, final float dp) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
	}

	/**
	 * Interface definition for a callback to be invoked when software
	 * keyboard is opened or closed.
	 *
	 */
	public interface SoftKeyboardStateListener {
		/**
		 * Fired when software keyboard is opened.
		 *
		 * @param keyboardHeight Height of the keyboard in pixels
		 */

		void onSoftKeyboardOpened(final int keyboardHeight);


		/**
		 * Fired when software keyboard is closed.
		 */
		void onSoftKeyboardClosed();
	}
}
