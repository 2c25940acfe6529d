// Stand-in for AMap 3D map SDK (com.amap.api.maps.AMapOptions): map creation options (none are read).
package com.amap.api.maps;

public class AMapOptions {
}
