/*
 * Moves each request off the calling thread. add hands it to the executor, perform runs there, and
 * then exactly one of deliverResponse or deliverError is posted to the main looper. The caller
 * supplies the executor.
 */
package com.dorsatec.sdk.security.base.volley;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

/**
 * Runs each added request on the worker threads and delivers its result on the main thread.
 */
public class RequestQueue {

    /** A request the queue can run: perform blocks and returns the result or throws. */
    public interface Request {
        Object perform() throws Exception;

        void deliverResponse(Object response);

        void deliverError(VolleyError error);
    }

    private final ExecutorService executor;
    /**
     * Bound to the main looper, so the callbacks run on the UI thread whichever thread called add.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public RequestQueue(ExecutorService executor) {
        this.executor = executor;
    }

    public void add(final Request request) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The blocking network work happens here on a worker thread; the result is
                    // held in a final local so the posted runnable can hand it over.
                    final Object response = request.perform();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            request.deliverResponse(response);
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            request.deliverError(new VolleyError(e));
                        }
                    });
                }
            }
        });
    }
}
