// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): the legend's settings. The plain charts draw no legend, so the
// layout settings are accepted and not kept.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    /**
     * Each enum here has only some of the library's constants, such as BOTTOM without TOP or
     * CENTER.
     */
    public enum LegendVerticalAlignment { BOTTOM }

    public enum LegendHorizontalAlignment { LEFT }

    public enum LegendOrientation { HORIZONTAL }

    public enum LegendForm { SQUARE }

    public enum LegendPosition { BELOW_CHART_LEFT, BELOW_CHART_CENTER }

    public enum LegendDirection { LEFT_TO_RIGHT }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
    }

    public void setOrientation(LegendOrientation orientation) {
    }

    public void setPosition(LegendPosition position) {
    }

    public void setDirection(LegendDirection direction) {
    }

    public void setForm(LegendForm form) {
    }

    public void setDrawInside(boolean drawInside) {
    }

    public void setFormSize(float size) {
    }

    public void setXEntrySpace(float space) {
    }

    public void setYEntrySpace(float space) {
    }

    public void setWordWrapEnabled(boolean enabled) {
    }
}
