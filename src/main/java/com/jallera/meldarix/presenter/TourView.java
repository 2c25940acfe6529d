/*
 * Callback contract for reporting either a typed result or an error message.
 */
package com.jallera.meldarix.presenter;

public interface TourView<T> {
    void success(T object);
    void error(String msg);
}
