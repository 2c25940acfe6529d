/*
 * Receives a request's result text, failure message, or cached text with its time.
 */
package com.jallera.meldarix.utils.http.callback;

/**
 * 网络请求结果回调
 */
public interface BaseRequestCallback {
    void success(String result);
    void failure(String msg);
    void getCache(String cache, long time);
}
