package com.jallera.meldarix.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.utils.http.callback.BaseRequestCallback;

import org.json.JSONObject;

/**
 * Key-value store over SharedPreferences: user and session values, and the cached JSON of
 * HTTP responses keyed by URL (and request body). Absent keys read as "".
 */
public class CacheHelper {

    private static final String NAME = "cache";
    private static final String TIME_SUFFIX = "#time";

    private static SharedPreferences prefs() {
        return App.getInstance().getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void saveCache(String key, String value) {
        prefs().edit().putString(key, value).putLong(key + TIME_SUFFIX, System.currentTimeMillis()).apply();
    }

    /** Saves under the key, or under key and request body when a body is given. */
    public static void saveCache(String key, JSONObject body, String value) {
        saveCache(key(key, body), value);
    }

    public static String readCache(String key) {
        return prefs().getString(key, "");
    }

    /** Hands a cached response for this request, if any, to the callback's getCache. */
    public static String readCache(String key, JSONObject body, BaseRequestCallback callback) {
        String k = key(key, body);
        String cache = readCache(k);
        if (!cache.isEmpty() && callback != null) {
            callback.getCache(cache, prefs().getLong(k + TIME_SUFFIX, 0));
        }
        return cache;
    }

    private static String key(String key, JSONObject body) {
        return body == null ? key : key + body;
    }
}
