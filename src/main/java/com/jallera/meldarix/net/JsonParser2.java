/*
 * Converts a JSON string to an instance of clazz with Gson. It returns null for null or empty
 * input, and for any parse exception, which it logs instead of throwing.
 */
package com.jallera.meldarix.net;

import android.text.TextUtils;

import com.jallera.meldarix.utils.LogUtils;

public class JsonParser2<T> {
    private String TAG = "JsonUtils";

    public T fromJson(String jsonString, Class<T> clazz) {
        LogUtils.show("json", "jsonString=" + jsonString);
        T t = null;
        // TextUtils.isEmpty treats both null and "" as empty.
        if (!TextUtils.isEmpty(jsonString)) {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            try {
                t = gson.fromJson(jsonString, clazz);
            } catch (Exception e) {

                LogUtils.show(TAG, clazz + "json解析错误=" + jsonString + "/r/n"+ jsonString);
            }
            return t;
        } else {
            return null;
        }
       
    }
}
