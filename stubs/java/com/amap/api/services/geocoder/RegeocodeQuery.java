// A plain stand-in for the AMap search SDK's RegeocodeQuery, for running the app without the AMap
// SDK: the point to reverse-geocode and the radius in metres; the data's coordinates are AMap's
// ("autonavi"), the only type the app asks for.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    final LatLonPoint point;
    final float radius;

    /**
     * latLonType is ignored, unlike AMap's, which also takes GPS points.
     */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
    }
}
