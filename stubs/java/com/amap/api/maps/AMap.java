// A plain stand-in for the AMap 3D map SDK's AMap, for running the app without the map SDK: only
// the members this app calls. It keeps the camera (AMap's default: Beijing, zoom 10), the markers
// and the listener as state; animateCamera moves the camera at once and tells the camera-change
// listener (onCameraChange, then onCameraChangeFinish) on the main looper, as when AMap's
// animation ends.
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings;
    private final List<Marker> markers = new ArrayList<>();
    CameraPosition cameraPosition = CameraPosition.fromLatLngZoom(new LatLng(39.924216, 116.3978653), 10f);
    private OnCameraChangeListener onCameraChangeListener;

    AMap(UiSettings uiSettings) {
        this.uiSettings = uiSettings;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    public void animateCamera(CameraUpdate update) {
        final CameraPosition position = update.apply(cameraPosition);
        cameraPosition = position;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onCameraChangeListener != null) {
                    onCameraChangeListener.onCameraChange(position);
                    onCameraChangeListener.onCameraChangeFinish(position);
                }
            }
        });
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    void destroy() {
        handler.removeCallbacksAndMessages(null);
        markers.clear();
        onCameraChangeListener = null;
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }
}
