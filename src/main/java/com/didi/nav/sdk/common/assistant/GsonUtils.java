/*
 * Parses a JSON string into an instance of the given class, creating a new Gson on every call.
 */
package com.didi.nav.sdk.common.assistant;

import com.google.gson.Gson;

public class GsonUtils {

    public static <T> T fromJson(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }

}
