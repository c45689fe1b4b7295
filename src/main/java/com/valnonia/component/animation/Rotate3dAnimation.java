/*
 * Provides a view animation that rotates about the Y axis with a Camera, plus static helpers for a
 * page-flip transition. initialize resolves the pivot to pixels and creates the Camera before any
 * applyTransformation call. Each frame then interpolates angle and depth and centres the result on
 * the pivot. setLastView stores a window snapshot and getLastView reads it; the snapshot is held
 * statically across activities until onDestroy clears it.
 */
package com.valnonia.component.animation;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a view about its vertical axis between two angles, pushed back by depthZ (towards the
 * end when reverse, else towards the start). Also keeps a picture of the last screen
 * (setLastView) for the page that opens with a flip.
 */
public class Rotate3dAnimation extends Animation {
    /**
     * Static, so it outlives the activity it was drawn from until onDestroy clears it or the next
     * setLastView replaces it.
     */
    private static Bitmap lastView;

    private final float fromDegrees;
    private final float toDegrees;
    private final int pivotXType;
    private final float pivotXValue;
    private final int pivotYType;
    private final float pivotYValue;
    private final float depthZ;
    private final boolean reverse;
    /**
     * Pivot in pixels, set in initialize.
     */
    private float centerX;
    private float centerY;
    private Camera camera;

    public Rotate3dAnimation(float fromDegrees, float toDegrees, int pivotXType, float pivotXValue,
                             int pivotYType, float pivotYValue, float depthZ, boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.pivotXType = pivotXType;
        this.pivotXValue = pivotXValue;
        this.pivotYType = pivotYType;
        this.pivotYValue = pivotYValue;
        this.depthZ = depthZ;
        this.reverse = reverse;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // resolveSize turns the pivot type and value into pixels; RELATIVE_TO_SELF with 0.5 on a
        // 400-pixel-wide view gives 200.
        centerX = resolveSize(pivotXType, pivotXValue, width, parentWidth);
        centerY = resolveSize(pivotYType, pivotYValue, height, parentHeight);
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear in interpolatedTime: going from 0 to 90, time 0.5 gives 45 degrees.
        float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
        Matrix matrix = t.getMatrix();
        camera.save();
        // With depthZ 300, reverse moves from 0 to 300 over the run, while forward starts at 300
        // and ends at 0.
        camera.translate(0.0f, 0.0f, reverse ? depthZ * interpolatedTime : depthZ * (1.0f - interpolatedTime));
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        // save and restore stop Camera transforms from piling up across frames.
        camera.restore();
        // preTranslate moves the pivot to the origin before the camera transform and postTranslate
        // moves it back, so the turn happens about the pivot rather than the top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }

    /** Keeps a picture of the activity's screen as it is now. */
    public static void setLastView(Activity activity) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // Before layout the size is zero and createBitmap would throw, so the previous snapshot is
        // kept in that case.
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            // RGB_565 uses two bytes per pixel and has no alpha channel.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.RGB_565);
            decor.draw(new Canvas(bitmap));
            lastView = bitmap;
        }
    }

    public static Bitmap getLastView() {
        return lastView;
    }

    /** Lets go of the kept screen picture. */
    public static void onDestroy() {
        lastView = null;
    }

    /** Turns the activity's content view about its centre. */
    public static void rotate3dAnimationStart(Activity activity, long duration, float fromDegrees, float toDegrees,
                                              float depthZ, boolean reverse, Animation.AnimationListener listener) {
        View content = activity.findViewById(android.R.id.content);
        Rotate3dAnimation animation = new Rotate3dAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f, depthZ, reverse);
        animation.setDuration(duration);
        // fillAfter keeps the final angle applied after the animation ends.
        animation.setFillAfter(true);
        animation.setAnimationListener(listener);
        content.startAnimation(animation);
    }
}
