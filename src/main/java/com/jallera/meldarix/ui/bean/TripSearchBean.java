/*
 * A mutable search result with an id, a name and an address. The id is a boxed Long, so unlike a
 * primitive it can be null.
 */
package com.jallera.meldarix.ui.bean;

public class TripSearchBean {
    private Long id;
    private String name;
    private String address;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
