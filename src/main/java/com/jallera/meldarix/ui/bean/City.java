package com.jallera.meldarix.ui.bean;

/**
 * A city cached on the device (table CITY), cleared when the language or server changes.
 */
public class City {
    private Long id;
    private String code;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
