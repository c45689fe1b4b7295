/*
 * Process-wide on/off flag for the floating window: the one eagerly created instance is set by
 * startMonkServer, cleared by stopMonkServer and read through isServing.
 */
package com.valnonia.component.floatwindow;

import android.content.Context;

/**
 * Tracks whether the floating cart window is in service: started when a screen offers it,
 * stopped when that screen goes away.
 */
public class FloatWindowManager {
    private static final FloatWindowManager INSTANCE = new FloatWindowManager();
    private boolean serving;

    public static FloatWindowManager getInstance() {
        return INSTANCE;
    }

    public void startMonkServer(Context context) {
        serving = true;
    }

    public void stopMonkServer(Context context) {
        serving = false;
    }

    public boolean isServing() {
        return serving;
    }
}
