// A plain stand-in for the AMap search SDK's GeocodeSearch, for running the app without the AMap
// SDK: only the members this app calls. It stands for AMap's geocoding server: a point is
// reverse-geocoded to the nearest place of PlaceData, reported on the main looper with code 1000.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceData;

public class GeocodeSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        double lat = query.point.getLatitude();
        double lon = query.point.getLongitude();
        PlaceData place = PlaceData.nearest(lat, lon, null);
        RegeocodeAddress address = null;
        if (place != null) {
            // the place's name is part of the address when it lies within the query's radius
            boolean near = PlaceData.distance(lat, lon, place.point.getLatitude(), place.point.getLongitude()) <= query.radius;
            address = new RegeocodeAddress(place.fullAddress() + (near ? place.name : ""),
                    place.province, place.city, place.cityCode);
        }
        final RegeocodeResult result = new RegeocodeResult(address);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // Always 1000 (success), even with no address; AMap reports other codes for
                    // failures such as network errors.
                    listener.onRegeocodeSearched(result, 1000);
                }
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
