/*
 * Holds a single string code, read through its getter.
 */
package com.jallera.meldarix.ui.bean;

public class SaveEmailBean {
    private String code;

    public String getCode() {
        return code;
    }
}
