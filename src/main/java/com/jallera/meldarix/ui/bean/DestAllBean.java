/*
 * Holds only a code string, exposed through a single getter.
 */
package com.jallera.meldarix.ui.bean;

public class DestAllBean {
    private String code;

    public String getCode() {
        return code;
    }
}
