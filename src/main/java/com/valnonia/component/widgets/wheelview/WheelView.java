/*
 * Draws the adapter's pictures at equal angles on a circle centred in the view, turned by adding
 * angle to every place. A touch is turned into an angle round the centre using the same convention
 * as drawing, 0 at the top and clockwise, so a drag moves the wheel by the change in finger angle.
 * A press with no move event over one degree counts as a tap and is matched to the picture under
 * it.
 */
package com.valnonia.component.widgets.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.valnonia.component.widgets.wheelview.adapter.WheelAdapter;

/**
 * Round wheel: the adapter's pictures sit evenly on a circle, turned by the angle (degrees). The
 * wheel turns when dragged round its centre; a tap on a picture reports it, and whether it is the
 * one at the top (the centre place).
 */
public class WheelView extends View {

    public interface OnWheelItemClickListener {
        void onWheelItemClick(WheelView parent, int position, boolean onCenter);
    }

    private WheelAdapter adapter;
    private float angle;
    private OnWheelItemClickListener onWheelItemClickListener;
    private float lastTouchAngle;
    private boolean dragged;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
        invalidate();
    }

    /**
     * The position is not used; the whole wheel is redrawn.
     */
    public void invalidateWheelItemDrawable(int position) {
        invalidate();
    }

    public void setOnWheelItemClickListener(OnWheelItemClickListener listener) {
        this.onWheelItemClickListener = listener;
    }

    private int count() {
        return adapter != null ? adapter.getCount() : 0;
    }

    private float itemSize() {
        return Math.min(getWidth(), getHeight()) / 5f;
    }

    private float radius() {
        // Pictures are a fifth of the shorter side, and the circle is pulled in by half a picture
        // so they stay inside. A 500 by 500 view gives 100 px pictures on a 200 px radius.
        return Math.min(getWidth(), getHeight()) / 2f - itemSize() / 2f;
    }

    /** Angle of an item's place on the circle, 0 at the top, clockwise. */
    private float itemAngle(int position) {
        // Called only when count is above zero, since it divides by it. With 4 items and angle 10,
        // the places are at 10, 100, 190 and 280.
        return angle + 360f * position / count();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float cx = getWidth() / 2f, cy = getHeight() / 2f, half = itemSize() / 2f, r = radius();
        for (int i = 0; i < count; i++) {
            double a = Math.toRadians(itemAngle(i));
            float x = cx + (float) (r * Math.sin(a));
            // y is subtracted because screen y grows downwards, which puts angle 0 at the top.
            float y = cy - (float) (r * Math.cos(a));
            Drawable drawable = adapter.getDrawable(i);
            if (drawable != null) {
                drawable.setBounds((int) (x - half), (int) (y - half), (int) (x + half), (int) (y + half));
                drawable.draw(canvas);
            }
        }
    }

    private float touchAngle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchAngle = touchAngle(event);
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float now = touchAngle(event);
                float delta = now - lastTouchAngle;
                // Any single move over one degree makes the gesture a drag, and the release then
                // reports no tap.
                if (Math.abs(delta) > 1f) {
                    dragged = true;
                }
                setAngle(angle + delta);
                lastTouchAngle = now;
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged && onWheelItemClickListener != null) {
                    int position = itemAt(event.getX(), event.getY());
                    if (position >= 0) {
                        // Folds the angle into the range 0 to 360. A picture counts as on centre
                        // when it is within half a slot of the top: with 4 items, below 45 or
                        // above 315.
                        float top = ((itemAngle(position) % 360f) + 360f) % 360f;
                        boolean onCenter = top < 180f / count() || top > 360f - 180f / count();
                        onWheelItemClickListener.onWheelItemClick(this, position, onCenter);
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private int itemAt(float px, float py) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, half = itemSize() / 2f, r = radius();
        for (int i = 0; i < count(); i++) {
            double a = Math.toRadians(itemAngle(i));
            float x = cx + (float) (r * Math.sin(a));
            float y = cy - (float) (r * Math.cos(a));
            // The hit test uses each picture's square; where squares overlap, the lower position
            // wins.
            if (Math.abs(px - x) <= half && Math.abs(py - y) <= half) {
                return i;
            }
        }
        return -1;
    }
}
