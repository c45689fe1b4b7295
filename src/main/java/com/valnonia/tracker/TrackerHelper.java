/*
 * Forwards page entry, page leave, click and exposure events to TrackerManager one to one,
 * converting the enum ids to strings on the way. The other arguments pass through unchanged, and
 * exposure maps to onExposeData.
 */
package com.valnonia.tracker;

import com.melnotix.architecture.tracker.TrackerManager;

/**
 * Static facade of the ui screens over TrackerManager: the enums go by their toString() (page
 * "VALNONIA.<name>", module its number); a null ID goes on as null.
 */
public final class TrackerHelper {

    /**
     * The class has only static methods and is never instantiated.
     */
    private TrackerHelper() {
    }

    private static String id(Object id) {
        return id != null ? id.toString() : null;
    }

    public static void onPageEnter(ValnoNiaTrackerPageID pageId, String params) {
        TrackerManager.onPageEnter(id(pageId), params);
    }

    public static void onPageLeave(ValnoNiaTrackerPageID pageId) {
        TrackerManager.onPageLeave(id(pageId));
    }

    public static void onClick(ValnoNiaTrackerPageID pageId, ValnoNiaTrackerModelID modelId, String params, int index) {
        TrackerManager.onClick(id(pageId), id(modelId), params, index);
    }

    /**
     * Same as the shorter onClick, but also passes dataType and dataId through.
     */
    public static void onClick(ValnoNiaTrackerPageID pageId, ValnoNiaTrackerModelID modelId, String params, int index,
                               String dataType, String dataId) {
        TrackerManager.onClick(id(pageId), id(modelId), params, index, dataType, dataId);
    }

    public static void exposure(ValnoNiaTrackerPageID pageId, ValnoNiaTrackerModelID modelId, String params, int index,
                                String dataType, String dataId) {
        TrackerManager.onExposeData(id(pageId), id(modelId), params, index, dataType, dataId);
    }
}
