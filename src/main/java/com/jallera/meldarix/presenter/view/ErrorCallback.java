/*
 * Base listener with only an error message, extended by several callbacks.
 */
package com.jallera.meldarix.presenter.view;

/**
 * 回调接口
 */
public interface ErrorCallback {
    public void onError(String error);
}
