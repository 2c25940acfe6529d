// Stand-in for AMap location SDK (com.amap.api.location): receives position fixes.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
