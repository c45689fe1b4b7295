/*
 * Carries a tab, a current time, an end time and an int timeVisible in public fields. The
 * constructor's order is currentTime, endTime, tab, timeVisible.
 */
package com.valnonia.core.model;

public class PromotionEvent {
    public int tab;
    public long currentTime;
    public long endTime;
    public int timeVisible;

    public PromotionEvent(long currentTime, long endTime, int tab, int timeVisible) {
        this.currentTime = currentTime;
        this.endTime = endTime;
        this.tab = tab;
        this.timeVisible = timeVisible;
    }
}
