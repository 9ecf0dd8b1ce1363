/*
 * Serialises any object to JSON through one Gson instance, made when the class loads and shared by
 * every call.
 */
package com.didi.tools.performance.scheme.utils;

import com.google.gson.Gson;

public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
