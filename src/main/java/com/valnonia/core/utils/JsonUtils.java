/*
 * Keeps one shared Gson for turning objects into JSON and JSON back into objects. Parsing takes
 * either a class or a TypeToken for generic types.
 */
package com.valnonia.core.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Gson in one place. fromJson returns null for empty or malformed input instead of throwing.
 */
public class JsonUtils {

    /**
     * Gson holds no per-call state, so one static instance serves every caller and thread.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    /** With a null type the runtime class of the object decides the output. */
    public static String simpleObjectToJsonStr(Object obj, Type type) throws IllegalAccessException {
        // With a type given, Gson serialises by that declared type, so a subclass passed with its
        // base type writes only the base fields.
        return type == null ? GSON.toJson(obj) : GSON.toJson(obj, type);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            // The broad catch also covers JsonSyntaxException and type mismatches. Whitespace-only
            // text reaches Gson, which yields null for an empty document.
            return json == null || json.length() == 0 ? null : GSON.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T fromJson(String json, TypeToken<T> typeToken) {
        try {
            // TypeToken keeps generic arguments: new TypeToken<List<Item>>(){} parses to a List of
            // Item rather than a raw List of maps.
            return json == null || json.length() == 0 ? null : GSON.<T>fromJson(json, typeToken.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
