// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): ready-made colours.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {
    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
