/*
 * One particle of an emitter. configure must run first, to fix its start time, lifetime and a
 * start point that centres the image on the emitter. update then recomputes position and rotation
 * from the elapsed time each frame, lets the modifiers change the public fields, and fades alpha
 * near the end. draw renders the image at the current place with that rotation, scale and alpha.
 */
package com.valnonia.component.widgets.leonids;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.animation.Interpolator;

import com.valnonia.component.widgets.leonids.modifiers.ParticleModifier;

import java.util.List;

/**
 * One particle: starts at the emitter with its initial values and moves with its speed; the
 * modifiers act on it each frame.
 */
public class Particle {
    public float mCurrentX;
    public float mCurrentY;
    public float mScale = 1f;
    public float mInitialRotation;
    public float mRotationSpeed;
    public float mSpeedX;
    public float mSpeedY;
    public int mAlpha = 255;

    private final Bitmap image;
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint();
    private float startX;
    private float startY;
    private float rotation;
    private long startTime;
    private long timeToLive;

    public Particle(Bitmap image) {
        this.image = image;
    }

    void configure(long timeToLive, float emitterX, float emitterY, long startTime) {
        this.timeToLive = timeToLive;
        this.startTime = startTime;
        // Centred on the emitter.
        startX = emitterX - image.getWidth() / 2f;
        startY = emitterY - image.getHeight() / 2f;
        mCurrentX = startX;
        mCurrentY = startY;
    }

    /**
     * Moves the particle to its place at time now; false once its life is over. In the last
     * fadeOutDuration ms it fades with the interpolator.
     */
    boolean update(long now, List<ParticleModifier> modifiers, long fadeOutDuration, Interpolator fadeOut) {
        long elapsed = now - startTime;
        if (elapsed > timeToLive) {
            return false;
        }
        // Speeds are in pixels per millisecond: mSpeedX 0.1 over 500 ms moves 50 px. Rotation
        // speed is per second, hence the division by 1000.
        mCurrentX = startX + mSpeedX * elapsed;
        mCurrentY = startY + mSpeedY * elapsed;
        rotation = mInitialRotation + mRotationSpeed * elapsed / 1000f;
        // Modifiers run after the base motion, so any value they set overrides it for this frame.
        for (ParticleModifier modifier : modifiers) {
            modifier.apply(this, elapsed);
        }
        long left = timeToLive - elapsed;
        if (fadeOut != null && left < fadeOutDuration) {
            // Example: fadeOutDuration 200 and 50 ms left give an input of 0.75; with a linear
            // interpolator, alpha is 255 × 0.25, which is 63.
            mAlpha = (int) (255 * (1 - fadeOut.getInterpolation(1 - left / (float) fadeOutDuration)));
        }
        return true;
    }

    void draw(Canvas canvas) {
        matrix.reset();
        // Rotation and scale are taken about the image centre before the translation, so both
        // happen in place at the current spot.
        matrix.postRotate(rotation, image.getWidth() / 2f, image.getHeight() / 2f);
        matrix.postScale(mScale, mScale, image.getWidth() / 2f, image.getHeight() / 2f);
        matrix.postTranslate(mCurrentX, mCurrentY);
        paint.setAlpha(mAlpha);
        canvas.drawBitmap(image, matrix, paint);
    }
}
