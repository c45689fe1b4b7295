/*
 * LightShape that draws a filled oval over the target's rectangle into the holes bitmap.
 * HightLightView uses that bitmap to clear its mask, so the content shows through wherever the
 * oval is drawn. The no-argument constructor gives an oval fitted exactly to the rectangle with
 * blur 15.
 */
package com.valnonia.component.widgets.highlight.shape;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.valnonia.component.widgets.highlight.HighLight;

/**
 * Oval hole round the target (its rectangle, grown by dx each side and dy above and below),
 * softened by blurRadius.
 */
public class OvalLightShape implements HighLight.LightShape {
    protected float blurRadius = 15;
    protected float dx;
    protected float dy;

    public OvalLightShape() {
    }

    public OvalLightShape(float dx, float dy, float blurRadius) {
        this.dx = dx;
        this.dy = dy;
        this.blurRadius = blurRadius;
    }

    @Override
    public void shape(Bitmap bmp, HighLight.ViewPosInfo viewPosInfo) {
        drawShape(bmp, viewPosInfo);
    }

    protected void drawShape(Bitmap bmp, HighLight.ViewPosInfo viewPosInfo) {
        Canvas canvas = new Canvas(bmp);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        if (blurRadius > 0) {
            // SOLID keeps the oval fully opaque and adds a blurred halo outside it, so the edge of
            // the hole fades out.
            paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.SOLID));
        }
        RectF oval = new RectF(viewPosInfo.rectF);
        // A negative inset grows the rectangle. Example: (40, 200, 240, 300) with dx 10 and dy 5
        // becomes (30, 195, 250, 305).
        oval.inset(-dx, -dy);
        canvas.drawOval(oval, paint);
    }
}
