package com.valnonia.core.contract;

import android.content.Context;

/**
 * Each call takes a Context in addition to its id.
 */
public interface LiveShareApi {

    /**
     * Loads details of a live room identified by liveId.
     */
    void getLiveDetails(Context context, String liveId);

    /**
     * Fetches cached data for a live room identified by liveId.
     */
    void valnoniaGetRedisData(Context context, String liveId);

    /**
     * Fetches the share image for the live room.
     */
    void valnoniaGetShareImage(Context context, String liveId);

}
