// A plain stand-in for the AMap 3D map SDK's Marker, for running the app without the map SDK: only
// the members this app calls. It is one of its AMap's markers until removed.
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> markers;
    private LatLng position;
    private boolean removed;

    /** Made by AMap.addMarker, which puts it in the map's list of markers. */
    public Marker(List<Marker> markers, MarkerOptions options) {
        this.markers = markers;
        this.position = options.position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void remove() {
        markers.remove(this);
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }
}
