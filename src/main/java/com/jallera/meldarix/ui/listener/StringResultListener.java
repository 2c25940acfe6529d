/*
 * Single-method callback that delivers one string result.
 */
package com.jallera.meldarix.ui.listener;

public interface StringResultListener {
    void onResult(String result);
}
