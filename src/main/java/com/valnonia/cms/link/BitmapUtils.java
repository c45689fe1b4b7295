/*
 * Produces a rounded-corner copy of a bitmap. It paints an opaque mask on a fresh ARGB canvas,
 * then draws the source through that mask with SRC_IN, so pixels survive only where the mask was
 * painted. The CORNER_* constants are bit flags to be OR-ed into the corners argument.
 */
package com.valnonia.cms.link;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Bitmap helpers of the CMS blocks.
 */
public class BitmapUtils {
    /**
     * Each flag is a distinct power of two, so flags combine with | and are tested with &; 15
     * names all four corners.
     */
    public static final int CORNER_TOP_LEFT = 1;
    public static final int CORNER_TOP_RIGHT = 2;
    public static final int CORNER_BOTTOM_LEFT = 4;
    public static final int CORNER_BOTTOM_RIGHT = 8;

    /**
     * Copy of the bitmap with the corners named in the corners flags (CORNER_*) rounded by
     * radius pixels; e.g. 5 rounds the two left corners.
     */
    public static Bitmap toRoundCorner(Bitmap bitmap, int radius, int corners) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // ARGB_8888 keeps the area outside the mask transparent; the output always has the
        // source's width and height.
        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        // Square off the corners that stay sharp.
        if ((corners & CORNER_TOP_LEFT) == 0) canvas.drawRect(0, 0, radius, radius, paint);
        if ((corners & CORNER_TOP_RIGHT) == 0) canvas.drawRect(w - radius, 0, w, radius, paint);
        if ((corners & CORNER_BOTTOM_LEFT) == 0) canvas.drawRect(0, h - radius, radius, h, paint);
        if ((corners & CORNER_BOTTOM_RIGHT) == 0) canvas.drawRect(w - radius, h - radius, w, h, paint);
        // SRC_IN keeps a source pixel only where the destination already has alpha, so the mask
        // must be drawn before this step; e.g. with corners 5 and radius 10, the top-right 10x10
        // square was filled solid and that corner stays sharp.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        Rect rect = new Rect(0, 0, w, h);
        // Using the same rect as source and destination draws the bitmap at 1:1 scale over the
        // mask.
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }
}
