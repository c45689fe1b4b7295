/*
 * Wheel picker that draws an unattached vertical LinearLayout of item views by hand. rebuild
 * refills that layout around currentItem whenever the adapter, its data, the visible count or the
 * current item changes. onMeasure takes one row's height from the layout, and onDraw shifts it so
 * the current row is centred, plus the drag offset. onTouchEvent adds finger travel to offset and
 * steps currentItem once it passes half a row.
 */
package com.valnonia.component.widgets.circlewheelview.normal;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.LinkedList;
import java.util.List;

/**
 * Wheel showing visibleItems rows of the adapter's item views around the current item. Dragging
 * moves it row by row (telling the changing listeners) and on release it settles on the current
 * row (telling the scrolling listeners).
 */
public class WheelViewNormal extends View {
    private WheelViewAdapterNormal viewAdapter;
    private int currentItem;
    private int visibleItems = 5;
    /**
     * Never added as a child, so it is measured, laid out and drawn only through this view's own
     * overrides.
     */
    private final LinearLayout itemsLayout;
    private int itemHeight;
    /**
     * Pixels the rows are shifted from centre by the current drag; it is 0 when the wheel is
     * settled.
     */
    private float offset;
    private float lastY;
    private boolean scrolling;
    private final List<OnWheelChangedListenerNormal> changingListeners = new LinkedList<>();
    private final List<OnWheelScrollListenerNormal> scrollingListeners = new LinkedList<>();

    /**
     * Adapter data changes rebuild the rows; currentItem is kept as it is.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public WheelViewNormal(Context context) {
        this(context, null);
    }

    public WheelViewNormal(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
    }

    public void setViewAdapter(WheelViewAdapterNormal viewAdapter) {
        if (this.viewAdapter != null) {
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = viewAdapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        rebuild();
    }

    public WheelViewAdapterNormal getViewAdapter() {
        return viewAdapter;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuild();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /** Selects a row; the animated flag only matters for the look, the row is set at once. */
    public void setCurrentItem(int index, boolean animated) {
        int count = count();
        if (count == 0) {
            return;
        }
        // Out-of-range indexes are clamped, e.g. 12 with 10 items selects 9. An empty adapter
        // ignores the call, and choosing the current row does nothing, so no listener is called.
        index = Math.max(0, Math.min(index, count - 1));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            offset = 0;
            for (OnWheelChangedListenerNormal listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            rebuild();
        }
    }

    public void addChangingListener(OnWheelChangedListenerNormal listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListenerNormal listener) {
        scrollingListeners.add(listener);
    }

    private int count() {
        return viewAdapter != null ? viewAdapter.getItemsCount() : 0;
    }

    private void rebuild() {
        itemsLayout.removeAllViews();
        if (viewAdapter != null) {
            viewAdapter.setCurrentIndex(currentItem);
            // Builds half rows on each side of the current one; e.g. 5 visible rows give half 3
            // and 7 rows, currentItem-3..currentItem+3, so a partly visible row exists on both
            // sides while dragging.
            int half = visibleItems / 2 + 1;
            for (int i = currentItem - half; i <= currentItem + half; i++) {
                // Positions outside the data use the adapter's empty item, and a null view becomes
                // a blank View, so the current row always sits at child index half.
                View item = i >= 0 && i < count() ? viewAdapter.getItemView(i, null, itemsLayout) : viewAdapter.getEmptyItem(null, itemsLayout);
                if (item == null) {
                    item = new View(getContext());
                }
                itemsLayout.addView(item);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // The height comes from child 1, because child 0 is the row kept above the visible area; a
        // row measuring 0 falls back to 40dp, e.g. 80px at density 2.
        itemHeight = itemsLayout.getChildCount() > 1 ? itemsLayout.getChildAt(1).getMeasuredHeight() : 0;
        if (itemHeight == 0) {
            itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        }
        setMeasuredDimension(width, resolveSize(itemHeight * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        itemsLayout.layout(0, 0, right - left, itemsLayout.getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // The current row (second child after the hidden top row) sits in the middle.
        float top = (getHeight() - itemHeight) / 2f - (visibleItems / 2 + 1) * itemHeight + offset;
        // E.g. 5 visible rows of 80px in a 400px view give top -80: child 0 is hidden above,
        // children 1 to 5 show with child 3 centred, and child 6 lies below.
        canvas.translate(0, top);
        itemsLayout.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            // With no items the touch is declined, so parents receive it.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps scrolling parents from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scrolling) {
                    scrolling = true;
                    for (OnWheelScrollListenerNormal listener : scrollingListeners) {
                        listener.onScrollingStarted(this);
                    }
                }
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Past half a row the wheel steps one item, and rest keeps the rows under the
                // finger. E.g. with 80px rows, an offset of 50 steps to the previous item and
                // leaves -30, so the rows don't jump. Steps stop at the first and last items,
                // where offset grows freely.
                if (offset > itemHeight / 2f && currentItem > 0) {
                    float rest = offset - itemHeight;
                    setCurrentItem(currentItem - 1);
                    offset = rest;
                } else if (offset < -itemHeight / 2f && currentItem < count() - 1) {
                    float rest = offset + itemHeight;
                    setCurrentItem(currentItem + 1);
                    offset = rest;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release drops any leftover offset at once, snapping the current row to the
                // centre.
                offset = 0;
                invalidate();
                if (scrolling) {
                    scrolling = false;
                    for (OnWheelScrollListenerNormal listener : scrollingListeners) {
                        listener.onScrollingFinished(this);
                    }
                }
                break;
        }
        return true;
    }
}
