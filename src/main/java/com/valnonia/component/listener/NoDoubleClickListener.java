/*
 * Throttles clicks per listener instance: subclasses put their work in onNoDoubleClick, which runs
 * only for clicks spaced more than a second apart.
 */
package com.valnonia.component.listener;

import android.view.View;

/**
 * Click listener that ignores a click coming within MIN_CLICK_DELAY_TIME ms of the last one.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // Strictly greater: with the last accepted click at T, a click at T+1000 is dropped and
        // one at T+1001 passes; dropped clicks do not move T.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
