/*
 * Holds one shared cached thread pool. startup is synchronized, so concurrent calls create at most
 * one pool, and it is replaced only after a shutdown.
 */
package com.gardetra.xfbpay.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The worker threads of the pay SDK. The pay screens start it when they open.
 */
public class ThreadPool {
    private static ExecutorService executor;

    /**
     * Starts the pool, or a new one when the previous one was shut down; a running pool is kept.
     */
    public static synchronized void startup() {
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newCachedThreadPool();
        }
    }
}
