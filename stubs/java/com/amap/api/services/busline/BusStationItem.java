// Stand-in for AMap search SDK (com.amap.api.services.busline): a bus stop; b() is its name.
package com.amap.api.services.busline;

public class BusStationItem {
    private String name;

    public String b() {
        return name;
    }
}
