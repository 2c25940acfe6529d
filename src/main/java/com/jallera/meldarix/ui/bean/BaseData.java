/*
 * Generic response wrapper holding a code, a message and a payload of type T, with getters only.
 */
package com.jallera.meldarix.ui.bean;

public class BaseData<T> {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
