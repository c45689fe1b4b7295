/*
 * Intercepts the vertical drags that should move the layout rather than its children, then scrolls
 * itself by the finger's movement, clamped between 0 and maxScrollY. onInterceptTouchEvent decides
 * from the draggable view's bounds, the drag direction, the current scroll and the delegate; once
 * it returns true, onTouchEvent receives the rest of the gesture. Set maxScrollY before use,
 * because at 0 the layout never scrolls.
 */
package com.valnonia.component.widgets.scrolllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Header over scrolling content: dragging up first scrolls the layout itself (up to maxScrollY,
 * hiding the header), then the content; dragging down scrolls the layout back only once the
 * content is at its top (asked through the CanScrollVerticallyDelegate). The draggable view
 * (such as the tab bar) always moves the layout.
 */
public class ScrollableLayout extends FrameLayout {
    /**
     * The scroll distance at which the header is fully hidden; 0 until set.
     */
    private int maxScrollY;
    private View draggableView;
    private CanScrollVerticallyDelegate canScrollVerticallyDelegate;
    private float lastY;
    private boolean dragging;

    public ScrollableLayout(Context context) {
        super(context);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxScrollY(int maxScrollY) {
        this.maxScrollY = maxScrollY;
    }

    public void setDraggableView(View draggableView) {
        this.draggableView = draggableView;
    }

    public void setCanScrollVerticallyDelegate(CanScrollVerticallyDelegate delegate) {
        this.canScrollVerticallyDelegate = delegate;
    }

    private boolean contentCanScrollUp() {
        return canScrollVerticallyDelegate != null && canScrollVerticallyDelegate.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // lastY changes here only on DOWN, so dy is the total movement since the finger
                // went down; a negative value means upward.
                float dy = ev.getY() - lastY;
                // Touch y is in the layout's frame while the children move up by scrollY, so the
                // draggable view's bounds are shifted back; for example, a tab bar at 300 to 400
                // with scrollY 200 is hit at 100 to 200.
                boolean onDraggable = draggableView != null && ev.getY() >= draggableView.getTop() - getScrollY()
                        && ev.getY() <= draggableView.getBottom() - getScrollY();
                dragging = onDraggable
                        || (dy < 0 && getScrollY() < maxScrollY)
                        || (dy > 0 && getScrollY() > 0 && !contentCanScrollUp());
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            int y = (int) (getScrollY() + lastY - ev.getY());
            // Example: scrollY 50 with the finger moving up 30 px gives 80, which is then limited
            // to maxScrollY.
            scrollTo(0, Math.max(0, Math.min(y, maxScrollY)));
            lastY = ev.getY();
        }
        // Consuming every event keeps the rest of the gesture coming here.
        return true;
    }
}
