/*
 * Reply to an address check, made of a string code and a boolean result.
 */
package com.jallera.meldarix.ui.bean;

public class JourneyCheckAddressBean {
    private String code;
    private boolean data;

    public String getCode() {
        return code;
    }

    public boolean isData() {
        return data;
    }
}
