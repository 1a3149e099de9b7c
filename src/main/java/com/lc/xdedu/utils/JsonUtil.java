// Maps a JSON answer onto the app's result classes with Gson.
package com.lc.xdedu.utils;

import com.google.gson.Gson;

public class JsonUtil {

    private static final Gson GSON = new Gson();

    /**
     * Throws Gson's JsonSyntaxException when the text does not fit the class.
     */
    public static <T> T parseJsonToBean(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
