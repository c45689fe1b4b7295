/*
 * Wraps a ViewPager and a dot indicator in a FrameLayout. setPages and setCustomImageViewPages
 * build a BannerPageAdapter and one dot per item. The page-change listener keeps the highlighted
 * dot and both callbacks in step with the pager. Automatic paging is a self-reposting Runnable on
 * a main-thread Handler, gated by the turning flag and paused while detached. manualPageable gates
 * touch paging, and a non-zero radius clips all children to a rounded rectangle in dispatchDraw.
 */
package com.valnonia.component.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.valnonia.core.ui.LinkImageProvider;

import java.util.List;

/**
 * Image banner: a pager with a row of dots; it can turn the pages by itself (startTurning) and be
 * swiped by hand when manual paging is on. Corners can be rounded (setRadius, in dp).
 */
public class ConvenientBanner extends FrameLayout {
    /**
     * Milliseconds between pages for startScroll.
     */
    private static final long DEFAULT_TURNING_TIME = 5000;

    /** Told the index of each page shown. */
    public interface OnPageChangeCallBack {
        void changeIndex(int index);
    }

    public interface PageChangeCallBack extends OnPageChangeCallBack {
    }

    /** Told the position of each page shown. */
    public interface OnCurrentPositionListener {
        void setCurrentPositionListener(int position);
    }

    private final ViewPager viewPager;
    private OnPageChangeCallBack pageChangeCallBack;
    private OnCurrentPositionListener currentPositionListener;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long turningTime;
    /**
     * True between startTurning and stopTurning; it survives detach so that onAttachedToWindow can
     * resume.
     */
    private boolean turning;
    /**
     * Read by the pager's touch overrides on every event.
     */
    private boolean manualPageable = true;
    /**
     * In pixels, converted from dp by setRadius; 0 turns clipping off.
     */
    private float radius;
    /**
     * Reused across draws so no Path is allocated per frame.
     */
    private final Path clip = new Path();

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            // With no adapter or at most one page, the task ends without reposting; paging resumes
            // only on a later startTurning or reattach.
            if (turning && viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 1) {
                // Wraps around: on index 3 of 4 pages, the next index is 0, scrolled with
                // animation.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % viewPager.getAdapter().getCount(), true);
                // Reposting only after a move keeps a single chain of tasks alive.
                handler.postDelayed(this, turningTime);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context) {
            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                // When false, the pager neither handles nor intercepts touches, so swipes pass to
                // the parent while automatic paging keeps working.
                return manualPageable && super.onTouchEvent(ev);
            }

            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                return manualPageable && super.onInterceptTouchEvent(ev);
            }
        };
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Dots sit 8 dp above the bottom edge, centred.
        params.bottomMargin = dp(8);
        addView(indicator, params);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Runs for every selection, whether by hand, by turnTask or by setCurrentItem.
                markDot(position);
                if (pageChangeCallBack != null) {
                    pageChangeCallBack.changeIndex(position);
                }
                if (currentPositionListener != null) {
                    currentPositionListener.setCurrentPositionListener(position);
                }
            }
        });
    }

    private int dp(float value) {
        // Truncates; e.g. 6 dp at density 1.5 gives 9 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /**
     * Shows one page per item; null or no items leaves the banner empty. defaultImage (0 for
     * none) shows while a picture loads.
     */
    public <T extends LinkImageProvider> ConvenientBanner setPages(List<T> items, BannerPageAdapter.OnBannerClickListener<T> listener, int defaultImage) {
        return setCustomImageViewPages(items, listener, null, defaultImage);
    }

    public <T extends LinkImageProvider> ConvenientBanner setCustomImageViewPages(List<T> items, BannerPageAdapter.OnBannerClickListener<T> listener, BannerPageAdapter.ImageViewCreator creator) {
        return setCustomImageViewPages(items, listener, creator, 0);
    }

    public <T extends LinkImageProvider> ConvenientBanner setCustomImageViewPages(List<T> items, BannerPageAdapter.OnBannerClickListener<T> listener, BannerPageAdapter.ImageViewCreator creator, int defaultImage) {
        viewPager.setAdapter(new BannerPageAdapter<>(getContext(), items, listener, defaultImage, creator));
        // Old dots are removed before new ones are added, so repeated calls never stack
        // indicators.
        indicator.removeAllViews();
        int count = items != null ? items.size() : 0;
        // A single page gets no dots; e.g. 3 items give 3 dots of 6 dp with 3 dp on each side.
        for (int i = 0; count > 1 && i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = params.rightMargin = dp(3);
            indicator.addView(dot, params);
        }
        // Highlights the first dot to match page 0; with no dots this does nothing.
        markDot(0);
        return this;
    }

    private void markDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            // Opaque white marks the current page; the other dots are half-transparent white.
            indicator.getChildAt(i).setBackgroundColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
        }
    }

    public void setPageChangeCallBack(OnPageChangeCallBack pageChangeCallBack) {
        this.pageChangeCallBack = pageChangeCallBack;
    }

    public void setOnCurrentPositionListener(OnCurrentPositionListener listener) {
        this.currentPositionListener = listener;
    }

    public void setCurrentItem(int position) {
        // Jumps without animation; onPageSelected still updates the dots when the page changes.
        viewPager.setCurrentItem(position, false);
    }

    public void setManualPageable(boolean manualPageable) {
        this.manualPageable = manualPageable;
    }

    public void setRadius(float radiusDp) {
        // e.g. 4 dp at density 3 gives 12 px.
        this.radius = radiusDp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    public ConvenientBanner startTurning(long turningTime) {
        // Clears any pending task first, so repeated calls never run two chains at once.
        stopTurning();
        this.turningTime = turningTime;
        turning = true;
        // The first move comes one full interval after the call.
        handler.postDelayed(turnTask, turningTime);
        return this;
    }

    public void stopTurning() {
        // Clearing the flag also stops a task that is already running from reposting itself.
        turning = false;
        handler.removeCallbacks(turnTask);
    }

    public void startScroll() {
        startTurning(DEFAULT_TURNING_TIME);
    }

    public void stopScroll() {
        stopTurning();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detach removed the task, so a banner still marked turning starts again, with a full
        // interval before its first move.
        if (turning) {
            handler.removeCallbacks(turnTask);
            handler.postDelayed(turnTask, turningTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending task so nothing runs while the banner is off-window; turning stays
        // set for reattach.
        handler.removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (radius > 0) {
            clip.reset();
            // Rebuilt on every draw so the clip follows size changes.
            clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
            canvas.save();
            // save and restore limit the clip to the children's drawing, so the canvas is
            // unclipped again afterwards.
            canvas.clipPath(clip);
            super.dispatchDraw(canvas);
            canvas.restore();
        } else {
            super.dispatchDraw(canvas);
        }
    }
}
