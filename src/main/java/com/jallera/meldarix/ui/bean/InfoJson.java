/*
 * Holds one update-time value, kept as plain text and only read back.
 */
package com.jallera.meldarix.ui.bean;

public class InfoJson {
    private String updateTime;

    public String getUpdateTime() {
        return updateTime;
    }
}
