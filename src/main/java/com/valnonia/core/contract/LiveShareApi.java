package com.valnonia.core.contract;

import android.content.Context;

/**
 * Each call takes a Context in addition to its id.
 */
public interface LiveShareApi {

    /**
     * Loads details of a live room identified by roomId.
     */
    void getLiveDetails(Context context, String roomId);

    /**
     * Fetches cached data for a product identified by prodId.
     */
    void valnoniaGetRedisData(Context context, String prodId);

    /**
     * Fetches the share image for the user.
     */
    void valnoniaGetShareImage(Context context, String userId);

}
