/*
 * Pairs a Drawable with an int array giving where it starts, both set together at construction and
 * replaceable one at a time.
 */
package com.valnonia.happybuylibs.model;

import android.graphics.drawable.Drawable;

/**
 * drawable 及其起始位置
 */
public class DrawableStartInfo {
    Drawable drawable;
    /**
     * The array is stored and returned as the same instance, so a caller's later writes to it show
     * through getStartLocation.
     */
    int[] startLocation;

    public DrawableStartInfo(Drawable drawable, int[] startLocation) {
        this.drawable = drawable;
        this.startLocation = startLocation;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public int[] getStartLocation() {
        return startLocation;
    }

    public void setStartLocation(int[] startLocation) {
        this.startLocation = startLocation;
    }
}
