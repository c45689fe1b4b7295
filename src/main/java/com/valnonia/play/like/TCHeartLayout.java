/*
 * Shows a floating heart for each like. addFavor adds a new TextView at the bottom centre, then
 * animates it upward, sideways and to transparent over two seconds, and finally removes it. Each
 * call is independent, so quick likes show several hearts at once. The shared Random picks each
 * heart's colour and drift.
 */
package com.valnonia.play.like;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Random;

/**
 * Layer over the live room where each like floats a heart up from the bottom and fades it out.
 */
public class TCHeartLayout extends RelativeLayout {

    private static final int[] COLORS = {0xFFFF5A5F, 0xFFFFB400, 0xFF00A699, 0xFF7B0051, 0xFF3F88C5};
    private final Random random = new Random();

    public TCHeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addFavor() {
        final TextView heart = new TextView(getContext());
        heart.setText("\u2665");
        heart.setTextSize(24);
        heart.setTextColor(COLORS[random.nextInt(COLORS.length)]);
        heart.setShadowLayer(2, 0, 0, Color.WHITE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        heart.setGravity(Gravity.CENTER);
        addView(heart, lp);
        // The heart rises 80 percent of the layout height, so a 1000 px tall layout gives -800.
        // Before the first layout pass the height is 0, and a fixed -400 px is used instead.
        float rise = getHeight() > 0 ? -getHeight() * 0.8f : -400f;
        AnimatorSet set = new AnimatorSet();
        // The sideways drift is (nextFloat - 0.5) * 120, which lands anywhere from -60 to just
        // under +60 px.
        set.playTogether(ObjectAnimator.ofFloat(heart, "translationY", 0f, rise),
                ObjectAnimator.ofFloat(heart, "translationX", 0f, (random.nextFloat() - 0.5f) * 120f),
                ObjectAnimator.ofFloat(heart, "alpha", 1f, 0f));
        set.setDuration(2000);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the heart when its animation ends keeps finished hearts from piling up
                // as children.
                removeView(heart);
            }
        });
        set.start();
    }
}
