/*
 * Holds the state one loading animation shares between its animators and its drawing code:
 * subclasses build animators in createAnimation, which update fraction and redraw the target view,
 * and draw reads fraction to lay out shapes. setTarget must come before any size query or redraw,
 * and initAnimation must come before setAnimationStatus, which does nothing until the animators
 * exist. The static helpers turn fraction into a smooth pulse.
 */
package symelin.progressindicator.indicator;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one loading animation on its target view. The animators come from createAnimation and
 * are started, ended or cancelled through setAnimationStatus.
 */
public abstract class BaseIndicatorController {
    private View mTarget;
    private List<Animator> mAnimators;
    /** Position in the current animation cycle, from 0 to 1. */
    protected float fraction;

    public void setTarget(View target) {
        this.mTarget = target;
    }

    public int getWidth() {
        return mTarget.getWidth();
    }

    public int getHeight() {
        return mTarget.getHeight();
    }

    public void postInvalidate() {
        mTarget.postInvalidate();
    }

    public abstract void draw(Canvas canvas, Paint paint);

    public abstract List<Animator> createAnimation();

    public void initAnimation() {
        mAnimators = createAnimation();
    }

    /**
     * One endless animator that moves fraction from 0 to 1 every duration ms and redraws.
     */
    protected List<Animator> loop(long duration) {
        // Starts at once, so the animation runs as soon as createAnimation is called, not only
        // after setAnimationStatus(START).
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (Float) animation.getAnimatedValue();
                // Each frame redraws the target from its own thread-safe post, so draw sees the
                // new fraction.
                postInvalidate();
            }
        });
        animator.start();
        List<Animator> animators = new ArrayList<Animator>();
        animators.add(animator);
        return animators;
    }

    /** 0 at whole cycles, 1 half way: one smooth beat per cycle. */
    protected static float wave(float p) {
        // The absolute value makes the beat repeat every 1, so inputs above 1 work: p = 0.5 gives
        // 1, p = 0.25 gives about 0.71, p = 1.5 gives 1 again.
        return (float) Math.abs(Math.sin(Math.PI * p));
    }

    /** A size factor that beats between 0.3 and 1. */
    protected static float scale(float p) {
        // p = 0 gives 0.3 and p = 0.5 gives 1.
        return 0.3f + 0.7f * wave(p);
    }

    protected static void stroke(Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
    }

    public void setAnimationStatus(AnimStatus animStatus) {
        if (mAnimators == null) {
            return;
        }
        for (Animator animator : mAnimators) {
            // Checked per animator so START leaves running ones alone and END or CANCEL skips
            // stopped ones.
            boolean isRunning = animator.isRunning();
            switch (animStatus) {
                case START:
                    if (!isRunning) animator.start();
                    break;
                case END:
                    if (isRunning) animator.end();
                    break;
                case CANCEL:
                    if (isRunning) animator.cancel();
                    break;
            }
        }
    }

    public enum AnimStatus {
        START, END, CANCEL
    }
}
