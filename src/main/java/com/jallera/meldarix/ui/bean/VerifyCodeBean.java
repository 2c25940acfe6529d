/*
 * Holds a code and a message. Only the message can be replaced, through setMsg.
 */
package com.jallera.meldarix.ui.bean;

public class VerifyCodeBean {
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
