/*
 * Rounds the corners of a fully white 100x60 bitmap with BitmapFilletUtils.fillet at radius 20,
 * under native graphics so that getPixel reads real drawn pixels. It then reads the alpha of
 * corner pixels: 0 where a corner was cut and 255 where it was kept.
 */
package com.valnonia.core.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Rounding the named corners of a picture: the corners of that side turn clear, the others stay. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapFilletUtilsTest {

    @Test
    public void bottomAndRightRoundTheirOwnCorners() {
        Bitmap bottom = BitmapFilletUtils.fillet(BitmapFilletUtils.SHAPE_BOTTOM, white(), 20);
        // (0, 59) is the bottom-left pixel, because row 59 is the last of 60.
        assertEquals("bottom left", 0, Color.alpha(bottom.getPixel(0, 59)));
        assertEquals("top right", 255, Color.alpha(bottom.getPixel(99, 0)));

        Bitmap right = BitmapFilletUtils.fillet(BitmapFilletUtils.SHAPE_RIGHT, white(), 20);
        // (99, 0) is the top-right pixel, because column 99 is the last of 100.
        assertEquals("top right", 0, Color.alpha(right.getPixel(99, 0)));
        assertEquals("bottom left", 255, Color.alpha(right.getPixel(0, 59)));
    }

    private static Bitmap white() {
        Bitmap bitmap = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        return bitmap;
    }
}
