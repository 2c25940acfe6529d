/*
 * Adds a login-invalid notice, with its message, to the base request callback.
 */
package com.jallera.meldarix.utils.http.callback;

/**
 * 网络请求校验结果回调
 */
public interface ValidateCallback extends BaseRequestCallback {
    void loginInvalid(String message);
}
