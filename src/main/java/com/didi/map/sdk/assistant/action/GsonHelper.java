/*
 * Static helper that parses JSON into the given class using a new Gson each call.
 */
package com.didi.map.sdk.assistant.action;

import com.google.gson.Gson;

public class GsonHelper {

    public static <T> T fromJson2(String json, Class<T> cls) {
        return new Gson().fromJson(json, cls);
    }

}
