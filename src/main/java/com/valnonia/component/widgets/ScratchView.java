/*
 * Draws a grey cover bitmap sized to the view and clears it along the finger's path using a CLEAR
 * transfer mode. Moves extend one path that is drawn again onto the cover. On release, report
 * samples the cover's alpha on a grid, sends the cleared percentage to the listener and fires
 * onCompleted once when it reaches COMPLETE_PERCENT. clear, reset and size changes all act on the
 * same cover bitmap.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Scratch card cover: while erasing is allowed a finger wipes the grey cover away; the wiped
 * share is reported, and past COMPLETE_PERCENT the card counts as done.
 */
public class ScratchView extends View {
    private static final int COMPLETE_PERCENT = 60;

    public interface EraseStatusListener {
        void onProgress(int percent);

        void onCompleted(View view);
    }

    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Bitmap cover;
    private Canvas coverCanvas;
    private boolean canErase = true;
    /**
     * Set on the first completion and cleared only by reset, so onCompleted fires at most once per
     * cover.
     */
    private boolean completed;
    private EraseStatusListener listener;

    public ScratchView(Context context) {
        this(context, null);
    }

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        // Round strokes 40 dp wide, so each wipe removes a broad band.
        erasePaint.setStrokeWidth(40 * getResources().getDisplayMetrics().density);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setCanERase(boolean canErase) {
        this.canErase = canErase;
    }

    public void setEraseStatusListener(EraseStatusListener listener) {
        this.listener = listener;
    }

    /** Removes the whole cover. */
    public void clear() {
        if (coverCanvas != null) {
            coverCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }
        invalidate();
    }

    /** Puts the full cover back. */
    public void reset() {
        completed = false;
        if (coverCanvas != null) {
            coverCanvas.drawColor(Color.GRAY);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            // A new size replaces the cover with a fresh, fully grey bitmap, so earlier wiping is
            // lost.
            cover = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            coverCanvas = new Canvas(cover);
            coverCanvas.drawColor(Color.GRAY);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cover != null) {
            canvas.drawBitmap(cover, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canErase || coverCanvas == null) {
            // Returning false while erasing is off, or before the first size change, lets touches
            // pass through.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                // The whole path since the press is drawn again on each move; clearing pixels that
                // are already clear changes nothing.
                coverCanvas.drawPath(path, erasePaint);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                report();
                break;
        }
        return true;
    }

    /** Share of the cover wiped, sampled on a grid. */
    private void report() {
        int total = 0, cleared = 0;
        // Example: a 600 x 300 cover gives step 10 and 60 x 30 = 1800 samples; 1100 cleared
        // samples make 61 percent, enough to complete.
        int step = Math.max(1, Math.min(cover.getWidth(), cover.getHeight()) / 30);
        for (int x = 0; x < cover.getWidth(); x += step) {
            for (int y = 0; y < cover.getHeight(); y += step) {
                total++;
                if (Color.alpha(cover.getPixel(x, y)) == 0) {
                    cleared++;
                }
            }
        }
        // Integer division rounds down, so 59.9 percent is reported as 59.
        int percent = total > 0 ? cleared * 100 / total : 0;
        // Without a listener the percentage is computed but not reported, and completed stays
        // unchanged.
        if (listener != null) {
            listener.onProgress(percent);
            if (percent >= COMPLETE_PERCENT && !completed) {
                completed = true;
                listener.onCompleted(this);
            }
        }
    }
}
