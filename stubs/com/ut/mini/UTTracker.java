// Stand-in for the Alibaba UT analytics SDK (com.ut.mini) that the Umeng push SDK calls: no event is sent, the tracker only logs.
package com.ut.mini;

import android.util.Log;

import java.util.Map;

public class UTTracker {
    private final String trackId;

    UTTracker(String trackId) {
        this.trackId = trackId;
    }

    public void send(Map<String, String> hit) {
        Log.d("UTTracker", trackId + " " + hit);
    }
}
