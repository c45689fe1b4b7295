package com.valnonia.component.widgets.highlight.shape;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.valnonia.component.widgets.highlight.HighLight;

/**
 * Oval hole round the target (its rectangle), softened by blurRadius.
 */
public class OvalLightShape implements HighLight.LightShape {
    protected float blurRadius = 15;

    @Override
    public void shape(Bitmap bmp, HighLight.ViewPosInfo viewPosInfo) {
        drawShape(bmp, viewPosInfo);
    }

    protected void drawShape(Bitmap bmp, HighLight.ViewPosInfo viewPosInfo) {
        Canvas canvas = new Canvas(bmp);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        if (blurRadius > 0) {
            paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.SOLID));
        }
        canvas.drawOval(viewPosInfo.rectF, paint);
    }
}
