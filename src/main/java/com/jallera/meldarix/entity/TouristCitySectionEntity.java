package com.jallera.meldarix.entity;

/**
 * Row of a sectioned city list: a header with its title, or an item t.
 */
public abstract class TouristCitySectionEntity<T> {
    public boolean isHeader;
    public String header;
    public T t;

    public TouristCitySectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public TouristCitySectionEntity(T t) {
        this.t = t;
    }
}
