package com.jallera.meldarix.entity;

/**
 * A screen's data with an id (used as request code) and a label (the spot code).
 */
public class DataHolder<T> {
    private int id;
    private String label;
    private T data;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }
}
