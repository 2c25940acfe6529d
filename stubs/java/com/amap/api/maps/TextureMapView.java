// Stand-in for AMap 3D map SDK (com.amap.api.maps.TextureMapView): same as the MapView stand-in.
package com.amap.api.maps;

import android.content.Context;

public class TextureMapView extends MapView {

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AMapOptions options) {
        super(context);
    }
}
