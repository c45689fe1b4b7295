/*
 * Adds a temporary ImageView to the container, moves it from the start location to the centre of
 * the target while scaling it, and removes it once the animation ends. All positions become
 * offsets from the container's window origin. The offsets assume the added view is laid out at the
 * container's top-left corner.
 */
package com.valnonia.component.animation;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * "Added to cart" effect: a copy of the goods picture flies from its place to the cart view,
 * shrinking, inside the given container.
 */
public class CartAnimator {
    /**
     * Milliseconds, shared by the move and the scale.
     */
    private static final long DURATION = 600;

    /**
     * @param width        width of the flying picture, px
     * @param height       height, px
     * @param startLocation window position the picture starts from
     * @param target       the cart view it flies to
     * @param scale        size at the end, relative to the start
     */
    public static void AddToRoundCartbyPosition(int width, int height, Drawable drawable, int[] startLocation, View target,
                                                Activity activity, final ViewGroup container, float scale) {
        // A missing container, target or start location makes the call a no-op, and nothing is
        // added.
        if (container == null || target == null || startLocation == null) {
            return;
        }
        final ImageView image = new ImageView(activity);
        image.setImageDrawable(drawable);
        int[] containerPos = new int[2];
        int[] targetPos = new int[2];
        container.getLocationInWindow(containerPos);
        target.getLocationInWindow(targetPos);
        float fromX = startLocation[0] - containerPos[0];
        float fromY = startLocation[1] - containerPos[1];
        // Lands the picture's centre on the target's centre; e.g. a target at x 300 and 60 wide,
        // in a container at x 0, with a 40-wide picture gives toX 300 + 30 - 20 = 310.
        float toX = targetPos[0] - containerPos[0] + target.getWidth() / 2f - width / 2f;
        float toY = targetPos[1] - containerPos[1] + target.getHeight() / 2f - height / 2f;
        container.addView(image, new ViewGroup.LayoutParams(width, height));
        // false lets each child keep its own interpolator, so only the move gets the accelerate
        // interpolator.
        AnimationSet set = new AnimationSet(false);
        TranslateAnimation move = new TranslateAnimation(fromX, toX, fromY, toY);
        move.setInterpolator(new AccelerateInterpolator());
        set.addAnimation(move);
        // Scales about the picture's centre; scale 0.3 ends at 30% of the starting width and
        // height.
        set.addAnimation(new ScaleAnimation(1f, scale, 1f, scale, width / 2f, height / 2f));
        set.setDuration(DURATION);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal is posted so it runs after the current callback instead of changing the
                // view tree from inside the animation's end notification.
                container.post(new Runnable() {
                    @Override
                    public void run() {
                        container.removeView(image);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        image.startAnimation(set);
    }
}
