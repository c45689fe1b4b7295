// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): one value (x, y) with optional attached data.
package com.github.mikephil.charting.data;

public class Entry {
    private float x;
    private float y;
    private Object data;

    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }

    /** The 2.x name of x. */
    public int getXIndex() {
        // MPAndroidChart 3.0 has no such method; this one rounds x, so 2.6 gives 3.
        return Math.round(x);
    }
}
