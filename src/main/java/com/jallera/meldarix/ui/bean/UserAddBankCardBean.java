/*
 * A read-only response holding a code and a message string.
 */
package com.jallera.meldarix.ui.bean;

public class UserAddBankCardBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
