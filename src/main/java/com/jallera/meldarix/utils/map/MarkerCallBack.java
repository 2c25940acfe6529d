/*
 * A marker payload with an integer position and typed data.
 */
package com.jallera.meldarix.utils.map;

public interface MarkerCallBack<T> {
    int getPosition();

    T getData();
}
