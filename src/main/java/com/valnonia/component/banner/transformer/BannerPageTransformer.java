/*
 * Scales and fades each page by its distance from the centre, from full size and opacity at
 * position 0 down to 0.8 and 0.6 at one page away or more.
 */
package com.valnonia.component.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Gallery look: the centre page full size, its neighbours shrunk and dimmed.
 */
public class BannerPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.8f;
    private static final float MIN_ALPHA = 0.6f;

    @Override
    public void transformPage(View page, float position) {
        // The distance is capped at 1. For example, position -0.5 gives scale 0.9 and alpha 0.8.
        float p = Math.min(1f, Math.abs(position));
        float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - p);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(MIN_ALPHA + (1 - MIN_ALPHA) * (1 - p));
    }
}
