/*
 * Draws an adapter's rows around currentItem, each row being the text size times the line spacing
 * tall, and turns vertical drags into item changes. onTouchEvent adds finger movement to offset;
 * each time offset passes half a row, currentItem moves one step and a row is taken off offset, so
 * the rows follow the finger. On release offset returns to 0 and the listener receives
 * currentItem. onDraw draws two dividers around the centre row, with labels from label. Indexes
 * wrap at the ends in cyclic mode; otherwise rows outside the list stay blank and dragging stops
 * at the first and last item.
 */
package com.valnonia.component.widgets.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.valnonia.component.widgets.pickerview.adapter.WheelAdapter;
import com.valnonia.component.widgets.pickerview.listener.OnItemSelectedListener;

import java.lang.reflect.Method;

/**
 * Picker wheel drawing the items as text rows; dragging moves it and it settles on the nearest
 * row, reporting that index. The centre row is drawn in the centre colour between two dividers.
 */
public class WheelView extends View {

    public enum DividerType {
        FILL, WRAP
    }

    /** Getter naming the item, by the picker mode given with the adapter (0: the item itself). */
    private static final String[] LABEL_GETTERS = {null, "getRegionalName", "getProvinceCname", "getCityCname", "getBusinessName", "getBusinessTypeName"};
    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter adapter;
    /**
     * Index into LABEL_GETTERS, set with the adapter; 0 or any value outside the table shows
     * String.valueOf(item).
     */
    private int mode;
    private int currentItem;
    private boolean cyclic = true;
    private int gravity = Gravity.CENTER;
    private float lineSpacingMultiplier = 2.0f;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private int dividerColor = 0xFFD5D5D5;
    private DividerType dividerType = DividerType.FILL;
    private OnItemSelectedListener onItemSelectedListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixel shift of all rows from drag movement not yet turned into item steps. It stays within
     * half a row, except past the ends when not cyclic.
     */
    private float offset;
    /**
     * Finger y at the previous touch event.
     */
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default of 16 sp also sets the row height used when measuring.
        setTextSize(16);
    }

    public void setAdapter(WheelAdapter adapter, int mode) {
        this.adapter = adapter;
        this.mode = mode;
        // A new adapter starts at the first item with no drag shift.
        currentItem = 0;
        offset = 0;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        // The index is not checked here; onDraw wraps it in cyclic mode and otherwise skips rows
        // outside the list.
        this.currentItem = currentItem;
        offset = 0;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        // Height is measured from the text size, so the layout is redone.
        requestLayout();
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    public void setDividerType(DividerType dividerType) {
        if (dividerType != null) {
            this.dividerType = dividerType;
        }
    }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier > 0) {
            lineSpacingMultiplier = multiplier;
        }
    }

    /** Labels are part of the item text here, so there is nothing to centre separately. */
    public void isCenterLabel(boolean isCenterLabel) {
    }

    private float itemHeight() {
        // Example: 16 sp at a scaled density of 3 is 48 px, and times 2.0 gives 96 px per row and
        // a 480 px tall wheel.
        return paint.getTextSize() * lineSpacingMultiplier;
    }

    private int count() {
        return adapter != null ? adapter.getItemsCount() : 0;
    }

    private String label(int index) {
        Object item = adapter.getItem(index);
        if (item == null) {
            return "";
        }
        // Only modes 1 to 5 name a getter.
        String getter = mode > 0 && mode < LABEL_GETTERS.length ? LABEL_GETTERS[mode] : null;
        if (getter != null) {
            try {
                // A public no-argument getter is looked up on the item's runtime class; if it is
                // missing or throws, the stack trace is printed and the item's own string is
                // shown.
                Method method = item.getClass().getMethod(getter);
                return String.valueOf(method.invoke(item));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return String.valueOf(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for VISIBLE_ITEMS rows of height; resolveSize keeps that within the parent's limit.
        int height = (int) (itemHeight() * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        if (count == 0) {
            return;
        }
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        // top is the upper edge of the centre row; the dividers lie on its upper and lower edges.
        float top = centerY - itemHeight / 2f;
        paint.setColor(dividerColor);
        // WRAP draws the dividers across the middle half of the width only.
        float left = dividerType == DividerType.FILL ? 0 : getWidth() / 4f;
        float right = dividerType == DividerType.FILL ? getWidth() : getWidth() * 3 / 4f;
        canvas.drawLine(left, top, right, top, paint);
        canvas.drawLine(left, top + itemHeight, right, top + itemHeight, paint);
        // half is 3, so seven rows are drawn: the five visible rows plus one beyond each edge,
        // which slides into view during a drag.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                // Example with 10 items: index -1 becomes 9 and index 11 becomes 1.
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight + offset;
            String text = label(index);
            // The centre colour follows the position-0 row even while it is dragged up to half a
            // row away from the middle.
            paint.setColor(i == 0 ? textColorCenter : textColorOut);
            float textWidth = paint.measureText(text);
            // Only exact LEFT or RIGHT aligns the text to a side; every other gravity centres it.
            float x = gravity == Gravity.LEFT ? 0 : (gravity == Gravity.RIGHT ? getWidth() - textWidth : (getWidth() - textWidth) / 2f);
            // Subtracting half of ascent plus descent puts the vertical middle of the glyphs on y.
            canvas.drawText(text, x, y - (paint.ascent() + paint.descent()) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = count();
        if (count == 0) {
            // With no items the touch is not consumed, so it can reach other views.
            return false;
        }
        float itemHeight = itemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops parents such as scroll views from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Each full row dragged moves the current item by one.
                while (offset > itemHeight / 2f && (cyclic || currentItem > 0)) {
                    offset -= itemHeight;
                    currentItem = cyclic ? (currentItem - 1 + count) % count : currentItem - 1;
                }
                // Dragging up steps toward later items the same way; when not cyclic, both loops
                // stop at the ends and offset keeps growing there.
                while (offset < -itemHeight / 2f && (cyclic || currentItem < count - 1)) {
                    offset += itemHeight;
                    currentItem = cyclic ? (currentItem + 1) % count : currentItem + 1;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // There is no settle animation: the rows jump back to their grid, and the listener
                // is called on every release even when the item did not change.
                offset = 0;
                invalidate();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(currentItem);
                }
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }
}
