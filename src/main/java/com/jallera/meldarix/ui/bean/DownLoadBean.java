/*
 * Describes a downloadable item by id, code, name, cover and language text. Only path and size
 * have setters, so those two strings are the parts a caller fills in or updates after loading.
 */
package com.jallera.meldarix.ui.bean;

public class DownLoadBean {
    private int id;
    private String code;
    private String name;
    private String cover;
    private String langText;
    private String path;
    private String size;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getLangText() {
        return langText;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
