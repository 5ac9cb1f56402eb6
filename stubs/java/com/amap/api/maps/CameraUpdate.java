// A plain stand-in for the AMap 3D map SDK's CameraUpdate, for running the app without the map
// SDK: a camera move made by CameraUpdateFactory, applied by AMap.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    private final LatLng target;
    private final float zoom; // NaN keeps the current zoom

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition apply(CameraPosition from) {
        return CameraPosition.fromLatLngZoom(target, Float.isNaN(zoom) ? from.zoom : zoom);
    }
}
