/*
 * Minimal result that carries a string code and a message; only the message can be overwritten
 * after the object is filled.
 */
package com.jallera.meldarix.ui.bean;

import java.io.Serializable;

public class HttpResultData implements Serializable {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
