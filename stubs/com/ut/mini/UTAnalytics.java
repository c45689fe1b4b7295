// Stand-in for the Alibaba UT analytics SDK (com.ut.mini) that the Umeng push SDK calls: no event is sent, the tracker only logs.
package com.ut.mini;

import android.app.Application;

public class UTAnalytics {
    private static final UTAnalytics instance = new UTAnalytics();

    public static UTAnalytics getInstance() {
        return instance;
    }

    public void setAppApplicationInstance(Application application, IUTApplication utApplication) {
    }

    public UTTracker getTracker(String trackId) {
        return new UTTracker(trackId);
    }
}
