/*
 * Holds a response made of a code, a message and a plain string payload, with getters only.
 */
package com.jallera.meldarix.ui.bean;

public class AssetCashDrawsBeam {
    private String code;
    private String msg;
    private String data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
