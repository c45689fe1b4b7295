/*
 * Attached to the comment box. While its text overflows, a touch keeps the parent from taking the
 * gesture.
 */
package com.valnonia.ui.goodsEvaluate;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets the comment box scroll its own text inside the scrolling page while it can still scroll.
 */
class ImageTouchListener implements View.OnTouchListener {

    private GoodsEvaluateActivity activity;

    ImageTouchListener(GoodsEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // When the text cannot scroll either way, the parent keeps its normal scrolling. Returning
        // false still lets the box handle the event, and ACTION_UP hands later gestures back to
        // the parent.
        if (activity.problemContent.canScrollVertically(1) || activity.problemContent.canScrollVertically(-1)) {
            v.getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
        }
        return false;
    }
}
