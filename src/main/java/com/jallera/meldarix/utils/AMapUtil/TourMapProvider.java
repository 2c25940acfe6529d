/*
 * Abstract URL tile source whose constructor forwards tile width and height.
 */
package com.jallera.meldarix.utils.AMapUtil;

import com.amap.api.maps.model.UrlTileProvider;

public abstract class TourMapProvider extends UrlTileProvider {
    public TourMapProvider(int i, int i1) {
        super(i, i1);
    }
}
