/*
 * Returns a watcher picked by the debug flag alone: false gives the shared RefWatcher.DISABLED
 * constant, true builds a new watcher on every call, so calling install twice yields two separate
 * watchers.
 */
package com.valnonia.application;

import android.app.Application;

import com.squareup.leakcanary.RefWatcher;
import com.squareup.leakcanary.RefWatcherBuilder;

/**
 * Installs the leak watcher. Only leakcanary-watcher is on the class path, so a debug build gets a
 * watcher without heap dumps (its builder defaults), and any other build the disabled one.
 */
class LeakCanaryWrapper {

    static RefWatcher install(Application application, boolean debug) {
        if (!debug) {
            return RefWatcher.DISABLED;
        }
        return new RefWatcherBuilder<>().build();
    }
}
