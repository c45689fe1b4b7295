/*
 * Keeps one shared list of activities: addActivity first drops entries that are finishing or
 * destroyed and then appends the new one, and exit finishes whatever is left and empties the list.
 */
package com.valnonia.app;

import android.app.Activity;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The app's open activities, so the app can be left at once (e.g. when a forced update fails).
 */
public class AppManager {

    private static final AppManager instance = new AppManager();

    private final ArrayList<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        // The explicit iterator lets it.remove drop entries during the loop without a
        // ConcurrentModificationException.
        for (Iterator<Activity> it = activities.iterator(); it.hasNext(); ) {
            Activity old = it.next();
            // isDestroyed exists only from API 17, so on older devices pruning rests on
            // isFinishing alone.
            if (old.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && old.isDestroyed())) {
                it.remove();
            }
        }
        activities.add(activity);
    }

    /** Finishes every activity still open. */
    public void exit() {
        for (Activity activity : activities) {
            // An activity added twice sits in the list twice; after the first finish it reports
            // finishing, so finish is called on it only once.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
