/*
 * Wraps the default EventBus singleton so that a repeated registration or an unknown
 * unregistration does nothing. Exceptions from registering are logged rather than thrown.
 */
package com.valnonia.core.utils;

import com.melnotix.architecture.tracker.utils.LogUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusException;

/**
 * The default EventBus. Base classes register every screen; one without onEvent methods is
 * skipped (EventBus would throw for it).
 */
public class EventBusUtils {

    private static final String TAG = "EventBusUtils";

    public static void register(Object subscriber) {
        try {
            // The isRegistered check makes repeated calls from base classes harmless, since
            // EventBus throws for a second registration.
            if (!EventBus.getDefault().isRegistered(subscriber)) {
                EventBus.getDefault().register(subscriber);
            }
        } catch (EventBusException e) {
            // The exception for a subscriber without onEvent methods ends here, logged at debug
            // level only.
            LogUtil.d(TAG, e.getMessage());
        }
    }

    public static void registerSticky(Object subscriber) {
        try {
            if (!EventBus.getDefault().isRegistered(subscriber)) {
                // Unlike register, this also delivers at once the latest sticky event of each
                // subscribed type.
                EventBus.getDefault().registerSticky(subscriber);
            }
        } catch (EventBusException e) {
            LogUtil.d(TAG, e.getMessage());
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public static void postSticky(Object event) {
        // Posts now and also keeps the event as the latest of its type, for later registerSticky
        // calls.
        EventBus.getDefault().postSticky(event);
    }
}
