// Stand-in for android-wheel (com.kankan.wheel.widget): a vertical list of the adapter's items
// around the current one; dragging moves the current item and the listeners are told.
package com.kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import com.kankan.wheel.widget.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends LinearLayout {
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private WheelViewAdapter adapter;
    private int currentItem;
    private int visibleItems = 5;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        this.adapter = adapter;
        rebuild();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuild();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Clamped to the adapter's items; listeners hear of a real change only. */
    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        // Out-of-range values are clamped. With 12 items, 15 gives 11 and -3 gives 0, and with no
        // adapter the result is 0. android-wheel instead ignores an index out of range when the
        // wheel is not cyclic.
        int item = Math.max(0, Math.min(index, count - 1));
        int old = currentItem;
        currentItem = item;
        rebuild();
        if (old != item) {
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, item);
            }
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private void rebuild() {
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getItemsCount();
        int half = visibleItems / 2;
        for (int i = currentItem - half; i < currentItem - half + visibleItems; i++) {
            View row = i >= 0 && i < count ? adapter.getItem(i, null, this) : new Space(getContext());
            row.setAlpha(i == currentItem ? 1f : 0.4f);
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rowHeight = Math.max(1, getHeight() / Math.max(1, visibleItems));
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Moves whole rows only, with no fling, unlike the library's smooth scrolling. With
            // rows 40 px high, a 95 px upward drag moves two items and keeps 15 px toward the next
            // move.
            int steps = (int) ((lastY - event.getY()) / rowHeight);
            if (steps != 0) {
                lastY -= steps * rowHeight;
                setCurrentItem(currentItem + steps);
            }
        }
        return true;
    }
}
