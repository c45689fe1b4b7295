/*
 * Serializes any object to a JSON string through one shared Gson instance.
 */
package com.melnotix.architecture.tracker.utils;

import com.google.gson.Gson;

public class JSONUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }
}
