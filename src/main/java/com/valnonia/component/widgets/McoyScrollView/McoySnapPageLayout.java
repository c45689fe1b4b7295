/*
 * Stacks two page views vertically, each as tall as the layout, and moves between them by
 * scrolling the layout itself. onInterceptTouchEvent watches each gesture and takes it over only
 * when the finger pulls past the end of the visible page. onTouchEvent then follows the finger,
 * and on release snapTo starts a Scroller animation that computeScroll advances frame by frame.
 * currentPage, the press position and the scroll offset are shared by these steps; until
 * setSnapPages is called, touches are left to the children.
 */
package com.valnonia.component.widgets.McoyScrollView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * Two pages one above the other, each a screen high: pulling up past the bottom of the first
 * page snaps to the second, pulling down at the top of the second snaps back.
 */
public class McoySnapPageLayout extends FrameLayout {

    public interface McoySnapPage {
        View getRootView();

        boolean isAtTop();

        boolean isAtBottom();
    }

    public interface PageSnapedListener {
        void onSnapedCompleted(int page);
    }

    private final Scroller scroller;
    private final int touchSlop;
    private McoySnapPage topPage;
    private McoySnapPage bottomPage;
    private PageSnapedListener pageSnapListener;
    private int currentPage = 0;
    private float downY;
    /**
     * Finger y at the previous handled move; during interception it is set only on ACTION_DOWN, so
     * the first move handled by onTouchEvent covers the whole distance since the press, slop
     * included.
     */
    private float lastY;
    private boolean dragging;

    public McoySnapPageLayout(Context context) {
        this(context, null);
    }

    public McoySnapPageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSnapPages(McoySnapPage topPage, McoySnapPage bottomPage) {
        this.topPage = topPage;
        this.bottomPage = bottomPage;
        removeAllViews();
        addView(topPage.getRootView());
        addView(bottomPage.getRootView());
    }

    public void setPageSnapListener(PageSnapedListener pageSnapListener) {
        this.pageSnapListener = pageSnapListener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int height = bottom - top;
        for (int i = 0; i < getChildCount(); i++) {
            // Child i occupies rows i * height to (i + 1) * height, so offset 0 shows the top page
            // and offset height shows the bottom one.
            getChildAt(i).layout(0, i * height, right - left, (i + 1) * height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || topPage == null) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Pulling up (dy < 0) counts only on the top page when it is at its bottom, and
                // pulling down only on the bottom page at its top; once true, the rest of the
                // gesture goes to onTouchEvent.
                dragging = Math.abs(dy) > touchSlop
                        && ((currentPage == 0 && dy < 0 && topPage.isAtBottom()) || (currentPage == 1 && dy > 0 && bottomPage.isAtTop()));
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // A finger moving up by d pixels raises the offset by d; the clamp keeps it
                // between the two pages, 0 to height.
                int y = (int) (getScrollY() + lastY - ev.getY());
                scrollTo(0, Math.max(0, Math.min(y, getHeight())));
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A pull of a fifth of the height is enough to change page.
                if (currentPage == 0 && getScrollY() > getHeight() / 5) {
                    snapToNext();
                } else if (currentPage == 1 && getScrollY() < getHeight() * 4 / 5) {
                    snapToPrev();
                } else {
                    snapTo(currentPage);
                }
                return true;
        }
        return true;
    }

    public void snapToNext() {
        snapTo(1);
    }

    public void snapToPrev() {
        snapTo(0);
    }

    private void snapTo(int page) {
        currentPage = page;
        // Animates from the current offset to page * height over 300 ms; the listener is told the
        // target page right away, before the animation has run.
        scroller.startScroll(0, getScrollY(), 0, page * getHeight() - getScrollY(), 300);
        invalidate();
        if (pageSnapListener != null) {
            pageSnapListener.onSnapedCompleted(page);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            invalidate();
        }
    }
}
