/*
 * Stores and reads JSON text in SPUtils under a string key, and logs the key and value on every
 * call.
 */
package com.jallera.meldarix.net;

import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.SPUtils;

/**
 * 以关键字key和完整json格式字符串为键值对, 通过SPUtils存取json缓存
 */
public class CacheUtil {
    private static String TAG = CacheUtil.class.getSimpleName();

    /**
     * 存入缓存
     *
     * @param key
     * @param value
     * @return 是否存入成功
     */
    public static boolean save(String key, String value) {
        LogUtils.show(TAG, "存入缓存key= " + key + "\r\njson= " + value);
        // Returns whatever SPUtils reports. The GET and POST tasks pass a URL-derived key.
        return SPUtils.updateOrSave(key, value);
    }

    /**
     * @param key
     * @return 读取json本地缓存
     */
    public static String load(String key) {
        // The logged value may be null when nothing was stored under the key.
        String value = SPUtils.find(key);
        LogUtils.show(TAG, "取出缓存key= " + key + "\r\njson= " + value);
        return value;
    }
}
