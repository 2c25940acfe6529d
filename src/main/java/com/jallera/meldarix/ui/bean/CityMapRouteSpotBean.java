/*
 * Plain holder for one spot on a city map route, with public fields and no logic; numbers left
 * unset stay 0 and strings stay null.
 */
package com.jallera.meldarix.ui.bean;

public class CityMapRouteSpotBean {

    public double latitude;
    public double longitude;
    public double timeValue;
    public int code;
    public int spots;
    public int duration;
    public int distance;
    public int day;
    public int sequence;
    public String coverThumb;
    public String timeType;

    public String name;
    public String status;

}
