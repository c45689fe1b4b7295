package com.dorsatec.sdk.security.base.volley.toolbox;

import android.content.Context;

import com.dorsatec.sdk.security.base.volley.RequestQueue;

import java.util.concurrent.Executors;

/**
 * Creates request queues.
 */
public class y {

    /** A queue with the usual four network threads. */
    public static RequestQueue newRequestQueue3(Context context) {
        return new RequestQueue(Executors.newFixedThreadPool(4));
    }
}
