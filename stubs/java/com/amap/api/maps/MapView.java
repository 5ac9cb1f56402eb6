// A plain stand-in for the AMap 3D map SDK's MapView, for running the app without the map SDK:
// only the members this app calls. Nothing is rendered: like AMap's, its first child is the map's
// root layout, holding the map surface (a plain view) and the AMap logo (second child, which
// UiSettings moves); getMap() gives the AMap that keeps camera, markers and listeners as state.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class MapView extends FrameLayout {
    private final TextView logo;
    private AMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout root = new FrameLayout(context);
        View surface = new View(context);
        surface.setBackgroundColor(Color.rgb(0xF2, 0xEF, 0xE9));
        root.addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        logo = new TextView(context);
        logo.setText("高德地图");
        root.addView(logo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START));
        addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(new UiSettings(logo));
        }
        return map;
    }

    /** Restores the camera that onSaveInstanceState kept. */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("amap.camera.zoom")) {
            getMap().cameraPosition = CameraPosition.fromLatLngZoom(
                    new LatLng(savedInstanceState.getDouble("amap.camera.latitude"),
                            savedInstanceState.getDouble("amap.camera.longitude")),
                    savedInstanceState.getFloat("amap.camera.zoom"));
        }
    }

    /** Nothing renders, so there is nothing to resume. */
    public void onResume() {
    }

    /** Nothing renders, so there is nothing to pause. */
    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = getMap().cameraPosition;
        outState.putDouble("amap.camera.latitude", camera.target.latitude);
        outState.putDouble("amap.camera.longitude", camera.target.longitude);
        outState.putFloat("amap.camera.zoom", camera.zoom);
    }

    /** Drops the map's markers, listeners and pending camera callbacks. */
    public void onDestroy() {
        if (map != null) {
            map.destroy();
        }
    }
}
