/*
 * Static helpers that run view animations: alpha fades in or out, and a combined fade and downward
 * slide. The two-argument fade methods also set visibility themselves, VISIBLE when a fade-in
 * starts and GONE when a fade-out ends. The overloads that take a listener leave visibility to
 * that listener.
 */
package com.valnonia.home.launcher;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

/**
 * @Description: 动画帮助类
 */
public class AnimationHelper {
    /**
     * @Description: 渐显动画，开始时显示view
     */
    public static void setShowAnimation(final View view, int duration) {
        if (view == null || duration < 0) {
            return;
        }
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(duration);
        // Fill-after keeps the final alpha once the animation ends instead of snapping back.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

                // Made visible at start so that a view which was GONE or INVISIBLE can be seen
                // rising from alpha 0.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    public static void setShowAnimation(final View view, int duration,
                                        Animation.AnimationListener listener) {
        // A null view or a negative duration returns without animating, and the listener is then
        // never called, so a caller that chains work on onAnimationEnd stops here.
        if (view == null || duration < 0) {
            return;
        }
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(duration);
        animation.setFillAfter(true);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }

    public static void setHideAnimation(final View view, int duration) {
        if (view == null || duration < 0) {
            return;
        }
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(duration);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // GONE after the fade also frees the view's layout space; fill-after alone would
                // only keep it transparent.
                view.setVisibility(View.GONE);
            }
        });
        view.startAnimation(animation);
    }

    public static void setHideAnimation(final View view, int duration,
                                        Animation.AnimationListener listener) {
        if (view == null || duration < 0) {
            return;
        }
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(duration);
        animation.setFillAfter(true);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }

    public static void startTranslateAnimations(Context context, View view,
                                                Animation.AnimationListener listener) {


        // true makes both children share the set's interpolator; both last 1000 ms and start
        // together.
        AnimationSet animationSet = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(1000);

        // Y moves from 0 to 2.0 times the view's own height, so a view 100 px tall ends 200 px
        // below its start while fading to alpha 0.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 2.0f);
        animation.setDuration(1000);


        animationSet.setFillAfter(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(animation);
        view.startAnimation(animationSet);
        // The listener is attached to the translate child, not the set; because both children last
        // 1000 ms, its onAnimationEnd also marks the end of the whole effect.
        if (listener != null)
            animation.setAnimationListener(listener);
    }

}
