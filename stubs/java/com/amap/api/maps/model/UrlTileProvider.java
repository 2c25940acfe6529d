// Stand-in for AMap 3D map SDK (com.amap.api.maps.model): gives the URL of each map tile (nothing fetches tiles here).
package com.amap.api.maps.model;

import java.net.URL;

public abstract class UrlTileProvider {

    public UrlTileProvider(int width, int height) {
    }

    public abstract URL getTileUrl(int x, int y, int zoom);
}
