/*
 * Mutable holder for one chart legend entry: an int color, the percent as preformatted text, and a
 * label.
 */
package com.valnonia.core.bean.store.my;

public class ChartLableBean {
    private int color;
    /**
     * Stored as a String, so no number formatting happens in this class.
     */
    private String percent;
    private String text;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
