package com.jallera.meldarix.entity;

/**
 * Row of a sectioned trip list; isHeader marks a day header.
 */
public abstract class MySectionEntity {
    public boolean isHeader;
}
