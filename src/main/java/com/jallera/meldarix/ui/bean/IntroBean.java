/*
 * Describes one intro item by its resource path, title and type, all strings that are read through
 * getters only.
 */
package com.jallera.meldarix.ui.bean;

public class IntroBean {
    private String resourcePath;
    private String title;
    private String type;

    public String getResourcePath() {
        return resourcePath;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
