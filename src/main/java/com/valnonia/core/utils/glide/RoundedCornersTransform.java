/*
 * Rounds a Glide bitmap's corners in one of two ways, chosen by filletRadius. A nonzero value
 * hands the work to BitmapFilletUtils.fillet together with the corner type. Zero draws the source
 * through a shader as a round rect of radius px into a same-size ARGB_8888 bitmap, optionally
 * stroking a 3 dp border on top. Each constructor sets only some of the fields, and getId encodes
 * all of them so each setup gets its own cache entry.
 */
package com.valnonia.core.utils.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.valnonia.core.utils.BitmapFilletUtils;

/**
 * @ 自定义 圆角图片处理工具类（带边框）
 *
 */

public class RoundedCornersTransform extends BitmapTransformation {
    private float radius = 0f;
    private int cornerType = 0;
    private int filletRadius = 0;
    private int borderColor = 0xffffffff; //边框颜色
    private boolean hasBorder = false;  // 是否有边框

    public RoundedCornersTransform(Context context) {
        // The radius defaults to 4 dp, which is 12 px at density 3.
        this(context, 4);
    }

    public RoundedCornersTransform(Context context, int dp) {
        super(context);
        this.radius = dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * This constructor leaves radius at 0. If filletRadius is also 0, the round-rect path runs
     * with radius 0 and the corners come out square.
     */
    public RoundedCornersTransform(Context context, int cornerType, int filletRadius){
        super(context);
        this.cornerType = cornerType;
        this.filletRadius = filletRadius;
    }

    /**
     * 带边框的圆角
     * @param dp        圆角半径
     * @param boderColor    边框颜色
     * @param hasBorder     是否有边框
     */
    public RoundedCornersTransform(Context context, int dp,int boderColor,boolean hasBorder){
        super(context);
        this.radius = dp * Resources.getSystem().getDisplayMetrics().density;
        this.borderColor = boderColor;
        this.hasBorder = hasBorder;
    }

    public float dpToPx(int dp){
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundBitmap(pool, toTransform);
    }

    private Bitmap roundBitmap(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        Bitmap destination = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);

        if (destination == null) {
            destination = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        // A nonzero fillet radius takes precedence over radius and the border settings, and the
        // fillet result is returned as it is.
        if (filletRadius != 0){
            return BitmapFilletUtils.fillet(filletRadius, source, cornerType);
        }else {
            Canvas canvas = new Canvas(destination);
            Paint paint = new Paint();
            Shader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

            paint.setShader(shader);
            paint.setAntiAlias(true);

            // The rect spans the whole source, so the output keeps the source size whatever
            // outWidth and outHeight are.
            RectF bborder = new RectF(0.0f, 0.0f, source.getWidth(), source.getHeight());
            //rectF 限制画圆角的范围
            canvas.drawRoundRect(bborder,radius,radius,paint);

            // 带外边框边框？
            if (hasBorder){
                Paint paintEdge = new Paint();
                //不填充只有线
                paintEdge.setStyle(Paint.Style.STROKE);
                //边框宽度3dp
                paintEdge.setStrokeWidth(dpToPx(3));
                paintEdge.setColor(borderColor);
                paintEdge.setAntiAlias(true);

                // The stroke is centred on the bitmap edge, so only the inner half of the 3 dp
                // line shows, for example 4.5 px of 9 px at density 3.
                RectF borderRectF = new RectF(0.0f, 0.0f, source.getWidth(), source.getHeight());
                //rectF 限制画圆角的范围
                canvas.drawRoundRect(borderRectF,radius,radius,paintEdge);
            }
        }
        return destination;
    }

    /**
     * Because radius is rounded, pixel radii such as 10.5 and 11 produce the same key.
     */
    @Override
    public String getId() {
        // The cache id is the class name plus the radius in pixels rounded, followed by the corner
        // type, fillet radius, border colour and border flag.
        return getClass().getName() + Math.round(radius) + "_" + cornerType + "_" + filletRadius
                + "_" + borderColor + "_" + hasBorder;
    }
}
