/*
 * Gallery that records whether each touch event ends the gesture and notifies an optional listener
 * on every event, before the stock Gallery handles it.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * Gallery that reports touches and remembers whether the last one was a release.
 */
public class MyGallery extends Gallery {

    public interface OnTouchListener {
        void onTouch();
    }

    private OnTouchListener onTouchListener;
    /**
     * Starts true, as no finger is down before the first touch.
     */
    private boolean actionUp = true;

    public MyGallery(Context context) {
        super(context);
    }

    public MyGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchListener(OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

    /** True when the finger is off the gallery. */
    public boolean isActionUP() {
        return actionUp;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Set before the listener runs, so the listener can read isActionUP for the current event;
        // every other action makes it false.
        actionUp = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        if (onTouchListener != null) {
            onTouchListener.onTouch();
        }
        return super.onTouchEvent(event);
    }
}
