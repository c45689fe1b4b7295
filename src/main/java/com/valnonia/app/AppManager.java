package com.valnonia.app;

import android.app.Activity;

import java.util.ArrayList;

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
        activities.add(activity);
    }

    /** Finishes every activity still open. */
    public void exit() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
