/*
 * Builds and starts view animations: a scale around the view's centre, a fade-in then fade-out
 * that hides the view, a fade-in/fade-out set returned unstarted, and an endless blinking fade.
 * Short overloads fill in defaults (no listener, 1000 ms) and delegate to the longest variant of
 * the same name, so behaviour changes belong there. All of them run through View.startAnimation,
 * so they change only how the view is drawn; real visibility changes only where a method calls
 * setVisibility.
 */
package com.valnonia.core.utils.animation;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * 动画 util
 */
public class AnimationUtils2 {


    /**
     * 设置缩放动画，缩放中心在自身（宽高的半数为缩放中心）
     *
     * @param target 执行动画的目标对象
     * @param fromX  缩放开始的x轴上的大小
     * @param toX    缩放结束时x轴上的大小
     * @param fromY
     * @param toY
     */
    public static void startScaleAnimationCenterSelf(View target, float fromX, float toX, float fromY, float toY, long duration) {
        startScaleAnimationCenterSelf(target, fromX, toX, fromY, toY, duration, null);
    }


    /**
     * 设置缩放动画，缩放中心在自身（宽高的半数为缩放中心）
     *
     * @param target 执行动画的目标对象
     * @param fromX  缩放开始的x轴上的大小
     * @param toX    缩放结束时x轴上的大小
     * @param fromY
     * @param toY
     */
    public static void startScaleAnimationCenterSelf(View target, float fromX, float toX, float fromY, float toY, long duration, Animation.AnimationListener animationListener) {
        AnimationSet animationSet = new AnimationSet(true);
        // RELATIVE_TO_SELF with 0.5f on both axes puts the pivot at half the view's own width and
        // height; e.g. fromX 1.0 to toX 1.2 widens the view by 20% about its centre.
        ScaleAnimation scaleAnimation = new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(duration);
        animationSet.addAnimation(scaleAnimation);
        target.startAnimation(animationSet);
        // The listener is attached to the inner scale animation, not to the set that was started.
        if (animationListener != null) {
            scaleAnimation.setAnimationListener(animationListener);
        }
    }

    /**
     * 透明渐变动画
     *
     * @param target
     */
    public static void startAlphaAppearDis(final View target) {
        startAlphaAppearDis(target, null);
    }

    /**
     * 透明渐变动画
     *
     * @param target
     */
    public static void startAlphaAppearDis(final View target, final AnimationCallback callback) {
        // Fade-in from transparent to opaque over 1000 ms; its listener sets the view VISIBLE when
        // it ends.
        AlphaAnimation alphaAnimationAppear = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimationAppear.setDuration(1000);
        alphaAnimationAppear.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                target.setVisibility(View.VISIBLE);
            }
        });
        AlphaAnimation alphaAnimationDis = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimationDis.setDuration(1000);
        // Offsetting the fade-out by the fade-in's duration makes the two run back to back inside
        // one set: 0–1000 ms fades in, 1000–2000 ms fades out.
        alphaAnimationDis.setStartOffset(alphaAnimationAppear.getDuration());
        alphaAnimationDis.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (callback != null) {
                    callback.setAnimationStart();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Setting GONE after the fade-out keeps the view hidden and out of the layout
                // instead of letting it reappear at full opacity; the callback's end hook runs
                // after that.
                target.setVisibility(View.GONE);
                if (callback != null) {
                    callback.setAnimationEnd();
                }
            }
        });
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(alphaAnimationAppear);
        animationSet.addAnimation(alphaAnimationDis);
        target.startAnimation(animationSet);
    }


    /**
     * Optional hooks for startAlphaAppearDis: start is reported when the fade-out begins, end
     * after the view has been set GONE.
     */
    public interface AnimationCallback {
        void setAnimationStart();

        void setAnimationEnd();
    }


    /**
     * 透明渐变动画
     *
     * @param beginLisener
     * @param endListener
     * @return
     */
    public static AnimationSet setAnimationSet(Animation.AnimationListener beginLisener, Animation.AnimationListener endListener) {
        // Same 1000 ms fade-in and fade-out as startAlphaAppearDis, but with no start offset, so
        // both children start together, and no visibility change; the caller starts the returned
        // set.
        AlphaAnimation alphaAnimationAppear = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimationAppear.setDuration(1000);
        if (beginLisener != null) {
            alphaAnimationAppear.setAnimationListener(beginLisener);
        }
        AlphaAnimation alphaAnimationDis = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimationDis.setDuration(1000);
        if (alphaAnimationDis != null) {
            alphaAnimationDis.setAnimationListener(endListener);
        }
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(alphaAnimationAppear);
        animationSet.addAnimation(alphaAnimationDis);
        animationSet.setStartTime(2000);
        return animationSet;

    }


    /**
     * 设置透明渐变动画 ，闪烁
     *
     * @param itemView
     */
    public static void startRepeatAlphaAnimation(View itemView) {
        startRepeatAlphaAnimation(itemView, null);
    }

    /**
     * 设置透明渐变动画 ，闪烁
     *
     * @param itemView
     * @param alphaAnimation
     */
    public static void startRepeatAlphaAnimation(View itemView, AlphaAnimation alphaAnimation) {
        startRepeatAlphaAnimation(itemView, alphaAnimation, null, 1000);
    }

    /**
     * 设置透明渐变动画 ，闪烁
     *
     * @param itemView
     * @param alphaAnimation
     * @param duration       动画时间
     */
    public static void startRepeatAlphaAnimation(View itemView, AlphaAnimation alphaAnimation, long duration) {
        startRepeatAlphaAnimation(itemView, alphaAnimation, null, duration);
    }

    /**
     * 设置透明渐变动画 ，闪烁
     *
     * @param itemView
     * @param alphaAnimation
     * @param myAnimationListener
     * @param duration
     */
    public static void startRepeatAlphaAnimation(View itemView, AlphaAnimation alphaAnimation, Animation.AnimationListener myAnimationListener, long duration) {
        // The view is made visible first so the blink is seen even if it was hidden or gone.
        itemView.setVisibility(View.VISIBLE);
        if (alphaAnimation == null) {
            // A caller-supplied animation keeps its own alpha range; only its duration, fill and
            // repeat settings are overwritten below.
            alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        }
        alphaAnimation.setDuration(duration);
        alphaAnimation.setFillAfter(true);
        // REVERSE with INFINITE repeats plays 1→0, then 0→1, and so on without end, each leg
        // lasting duration ms, so the view blinks until its animation is cleared or replaced.
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        if (myAnimationListener != null) {
            alphaAnimation.setAnimationListener(myAnimationListener);
        }
        itemView.startAnimation(alphaAnimation);
    }

}
