/*
 * Each getInstance call makes a new manager bound to the application context. clearCache empties
 * the memory cache on the calling thread and starts a new thread for the disk cache.
 */
package com.valnonia.core.utils.glide;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Clears Glide's picture caches.
 */
public class GlideManager {

    private final Context context;

    private GlideManager(Context context) {
        // The application context is kept, so no activity stays referenced.
        this.context = context.getApplicationContext();
    }

    public static GlideManager getInstance(Context context) {
        return new GlideManager(context);
    }

    /** Drops the pictures held in memory. */
    public void clear() {
        Glide.get(context).clearMemory();
    }

    /** Drops the memory cache now and the disk cache on a background thread. */
    public void clearCache() {
        clear();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Glide requires disk clearing off the main thread, while clearMemory, which runs
                // first, belongs on the main thread.
                Glide.get(context).clearDiskCache();
            }
        }).start();
    }
}
