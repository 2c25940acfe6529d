/*
 * Stores one tag as three strings. id and name can be set, while style can only be read, so it
 * keeps whatever reflection-based mapping put there, or null.
 */
package com.jallera.meldarix.ui.bean;

import java.io.Serializable;

public class TagsBean implements Serializable {
    private String id;
    private String name;
    private String style;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStyle() {
        return style;
    }
}
