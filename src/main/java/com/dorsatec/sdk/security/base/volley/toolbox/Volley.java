/*
 * Builds a RequestQueue over a fixed pool of four threads. Each call makes a new queue with its
 * own pool.
 */
package com.dorsatec.sdk.security.base.volley.toolbox;

import android.content.Context;

import com.dorsatec.sdk.security.base.volley.RequestQueue;

import java.util.concurrent.Executors;

/**
 * Creates request queues.
 */
public class Volley {

    /** A queue with the usual four network threads. */
    public static RequestQueue newRequestQueue(Context context) {
        return new RequestQueue(Executors.newFixedThreadPool(4));
    }
}
