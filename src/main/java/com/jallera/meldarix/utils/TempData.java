/*
 * Lazily creates one Gson instance on first use and returns it from then on.
 */
package com.jallera.meldarix.utils;

import com.google.gson.Gson;

public class TempData {
    private static Gson gson;
    public static Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }
}
