/*
 * GetJsonTask and PostJsonTask deliver a parsed result or error text here.
 */
package com.jallera.meldarix.net;

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onError(String error);
}
