/*
 * Carries the name and code of a chosen city. Either constructor can be used, but the no-argument
 * one leaves both values null until the setters run.
 */
package com.jallera.meldarix.ui.event;

/**
 * 城市选择
 */
public class CityChooseEvent {
    public CityChooseEvent() {
    }

    public CityChooseEvent(String name, String code) {
        this.name = name;
        this.code = code;
    }

    private String name;
    private String code;

    @Override
    public String toString() {
        // Labels itself EventCityChoose, not with the class name.
        return "EventCityChoose{" +
                "name='" + name + '\'' +
                ", code='" + code + '\'' +
                '}';
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
