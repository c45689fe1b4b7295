/*
 * Moves a RecyclerView forward one item at a time on a fixed delay while the host view reports
 * status 0, and blocks drag gestures. start creates a single repeating Runnable that scrolls to
 * mIndex, advances it and posts itself again. Attaching to a window re-posts the Runnable and
 * detaching removes it, so the loop runs only while the view is attached.
 */
package com.valnonia.cms.cms.weight;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.valnonia.cms.base.ICMSView;
import com.melnotix.architecture.tracker.utils.LogUtil;

/**
 * Description：自动滚动的Recycler
 */

public class AutoScrollRecyclerView extends RecyclerView {

    /**
     * Next position to scroll to; it keeps growing past the last item, and after that the ticks no
     * longer scroll.
     */
    private int mIndex = 0;//当前滚动的位置
    private boolean isClickEnable = true; //手指触摸的时候不应该滑动

    public AutoScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    public void setClickEnable(boolean isClickEnable) {
        this.isClickEnable = isClickEnable;
    }

    private Runnable runnable;
    private int mMills;

    /**
     * 自动滚动
     *
     * @param mills 循环的时间间隔
     */
    public void start(final ICMSView icmsView, int index, final int mills) {
        // Later calls only reset the position. The Runnable and its interval are created once, so
        // a new mills value has no effect after the first call.
        this.mIndex = index;
        if (runnable == null) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    LogUtil.i("mIndexAAASD", "index：\t" + mIndex + "\tActivityStatus\t" + icmsView.getActivityStatus());
                    // Any other status skips the step without advancing the index, but the next
                    // tick is still posted.
                    if (icmsView.getActivityStatus() == 0) {
                        if (mIndex < getAdapter().getItemCount()) {

                            smoothScrollToPosition(mIndex);
                        }
                        mIndex++;
                    }
                    postNext(mills);
                }
            };
            mMills = mills;
            postNext(mills);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removes any pending post first, so re-attaching never queues two loops.
        if (runnable != null) {
            removeCallbacks(runnable);
            postNext(mMills);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(runnable);
        super.onDetachedFromWindow();
    }

    private void postNext(int mills) {
        postDelayed(runnable, mills);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        LogUtil.i("dispatchTouchEvent","action:\t" + ev.getAction());
        LogUtil.i("dispatchTouchEvent","x:\t" + ev.getX());
        LogUtil.i("dispatchTouchEvent","y:\t" + ev.getY());
        // When clicks are disabled, or for any move event, the event is reported as handled
        // without reaching the list, so the user cannot drag it.
        return isClickEnable && ev.getAction() != MotionEvent.ACTION_MOVE ? super.dispatchTouchEvent(ev) : true;
    }
}
