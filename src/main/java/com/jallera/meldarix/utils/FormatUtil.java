package com.jallera.meldarix.utils;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

/**
 * Debug output helpers.
 */
public class FormatUtil {

    /** The JSON indented for reading; text that is not JSON comes back as it is. */
    public static String formatJson(String json) {
        try {
            return new GsonBuilder().setPrettyPrinting().create().toJson(new JsonParser().parse(json));
        } catch (RuntimeException e) {
            return json;
        }
    }

    public static void print(String msg) {
        LogUtils.show("FormatUtil", msg);
    }
}
