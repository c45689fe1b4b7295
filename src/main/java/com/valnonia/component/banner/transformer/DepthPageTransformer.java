/*
 * Turns each page about its vertical axis in proportion to its offset from the centre, clamped to
 * one page, and shrinks it from full size toward 0.85.
 */
package com.valnonia.component.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Side pages lean back: turned about the vertical axis by up to maxRotation degrees and shrunk a
 * little, the centre page flat.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private final float maxRotation;

    public DepthPageTransformer(float maxRotation) {
        this.maxRotation = maxRotation;
    }

    @Override
    public void transformPage(View page, float position) {
        float p = Math.max(-1f, Math.min(1f, position));
        // The pivot is on the edge facing the centre: a page to the left (p < 0) turns about its
        // right edge, and a page to the right about its left edge.
        page.setPivotX(p < 0 ? page.getWidth() : 0);
        page.setPivotY(page.getHeight() / 2f);
        // For example, maxRotation 30 and position -0.5 give rotationY 15 and scale 0.925.
        page.setRotationY(-maxRotation * p);
        float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(p));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
