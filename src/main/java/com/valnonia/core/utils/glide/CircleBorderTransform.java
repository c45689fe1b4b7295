/*
 * Crops a Glide bitmap to a centred square and paints it as an anti-aliased circle, with an
 * optional ring drawn over its rim. Glide calls transform, which hands the work to cropToCircle.
 * The border paint and pixel width are fixed at construction and shared by every call. getId folds
 * them into the cache key, so differently bordered results are cached apart.
 */
package com.valnonia.core.utils.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 自定义 圆形图片加边框处理工具类
 */

public class CircleBorderTransform extends BitmapTransformation {

    private Paint mBorderPaint;
    private float mBorderWidth;

    public CircleBorderTransform(Context context) {
        super(context);
    }

    public CircleBorderTransform(Context context, int borderWidth, int borderColor){
        super(context);
        // The dp width becomes pixels through the system density; for example, 2 dp at density 2
        // gives 4 px.
        mBorderWidth = borderWidth * Resources.getSystem().getDisplayMetrics().density;

        mBorderPaint = new Paint();
        mBorderPaint.setDither(true);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setColor(borderColor);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return cropToCircle(pool, toTransform);
    }

    private  Bitmap cropToCircle(BitmapPool pool, Bitmap src) {
        if (src == null) return null;

        // The side is the shorter edge less half the border width. A 200x300 source with a 4 px
        // border gives size 198, cropped from x 1, y 51. With the one-argument constructor the
        // width stays 0 and no border paint exists.
        final int size = (int)(Math.min(src.getWidth(), src.getHeight()) - (mBorderWidth / 2));

        Bitmap squared = Bitmap.createBitmap(src, (src.getWidth() - size) / 2, (src.getHeight() - size) / 2, size, size);
        // Glide reuses a pooled bitmap of this size when it has one; otherwise a new one is made.
        // The output size comes from the source, not from outWidth or outHeight.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);

        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();

        Shader shader = new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        paint.setShader(shader);
        paint.setAntiAlias(true);

        float r = size / 2f;

        canvas.drawCircle(r, r, r, paint);

        if (mBorderPaint != null) {
            // Pulling the radius in by half the stroke keeps the ring inside the bitmap. With r 99
            // and a 4 px stroke, the ring is centred at 97 and spans 95 to 99.
            float borderRadius = r - mBorderWidth / 2;
            canvas.drawCircle(r, r, borderRadius, mBorderPaint);
        }

        return result;
    }

    @Override
    public String getId() {
        return getClass().getName() + (mBorderPaint == null ? "" : "-" + mBorderWidth + "-" + mBorderPaint.getColor());
    }
}
