/*
 * Vertical layout that scrolls itself, by up to topHeight, to slide its upper children off screen.
 * onMeasure gives the last child the full height and sums the others into topHeight.
 * onInterceptTouchEvent takes a vertical drag from the children while the layout can still move
 * that way, and onTouchEvent then scrolls by the finger's travel.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Vertical layout whose top part scrolls away before the inner list (mInnerScrollViewId) scrolls;
 * dragging down brings it back once the list is at its top. updateTopViews re-measures the top
 * part after its content changes.
 */
public class StickyNavLayout extends LinearLayout {

    /** Given by the host so the inner list can tell it its view id. */
    public interface IStickyNavLayoutAttach {
        void setViewId(int viewId);
    }

    /**
     * Id looked up among descendants; while it is 0 or matches no view, the list counts as being
     * at its top.
     */
    public int mInnerScrollViewId;
    private int topHeight;
    private float lastY;
    private boolean dragging;

    public StickyNavLayout(Context context) {
        this(context, null);
    }

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Height of the part above the last child (the list area). */
    public void updateTopViews() {
        topHeight = 0;
        for (int i = 0; i < getChildCount() - 1; i++) {
            topHeight += getChildAt(i).getMeasuredHeight();
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 0) {
            View last = getChildAt(getChildCount() - 1);
            // The list area gets the full height, so it fills the screen once the top is gone.
            last.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
        // Sum of every child but the last; with one child or none, topHeight is 0 and the layout
        // never scrolls.
        topHeight = 0;
        for (int i = 0; i < getChildCount() - 1; i++) {
            topHeight += getChildAt(i).getMeasuredHeight();
        }
    }

    private boolean innerAtTop() {
        View inner = mInnerScrollViewId != 0 ? findViewById(mInnerScrollViewId) : null;
        return inner == null || !inner.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                // lastY stays at the down point here, so dy is the travel since the touch began.
                // An upward drag is taken until the top part is gone. A downward drag is taken
                // only once the layout is scrolled and the inner list cannot scroll further up.
                dragging = (dy < 0 && getScrollY() < topHeight) || (dy > 0 && getScrollY() > 0 && innerAtTop());
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // A finger moving up by d raises the scroll by d, clamped to 0..topHeight; e.g. with
            // topHeight 300 and scroll 280, a 50px move up gives 330, which is clamped to 300.
            int y = (int) (getScrollY() + lastY - ev.getY());
            scrollTo(0, Math.max(0, Math.min(y, topHeight)));
            lastY = ev.getY();
        }
        return true;
    }
}
