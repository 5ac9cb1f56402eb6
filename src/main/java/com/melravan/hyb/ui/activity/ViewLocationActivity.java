/*
 * Shows a single place on a map view. The screen title takes the "address" extra when one is
 * passed. When a "latLng" extra is passed, it is split into latitude and longitude, a pin icon is
 * placed on that point, and the camera animates there at zoom 17. The lifecycle overrides at the
 * end pass each activity event on to the map view, which needs them to run and release its
 * resources.
 */
package com.melravan.hyb.ui.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.databinding.MapBaseBinding;
import app.listeners.ViewLocationBackListener;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.melravan.hyb.R;
import com.melravan.hyb.base.BaseBindActivity;

/**
 * Shows a question's place on the map. The extras "latLng" ("lat,lon", as the question's point is
 * stored) and "address" may each be missing.
 */
public class ViewLocationActivity extends BaseBindActivity<MapBaseBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_view_location;
    }

    @Override
    public void initData() {
        binding.backImage.setOnClickListener(new ViewLocationBackListener(this));
        // The map view has to be created before getMap() is used below; it is given null, so it
        // starts without saved map state.
        binding.mapView.onCreate(null);
        String address = getIntent().getStringExtra("address");
        if (!TextUtils.isEmpty(address)) {
            binding.titleText.setText(address);
        }
        String point = getIntent().getStringExtra("latLng");
        if (!TextUtils.isEmpty(point)) {
            // For "22.54,114.05", parts is {"22.54", "114.05"}, giving latitude 22.54 and
            // longitude 114.05. A value without a comma throws ArrayIndexOutOfBoundsException on
            // parts[1], and a non-numeric part throws NumberFormatException.
            String[] parts = point.split(",");
            LatLng latLng = new LatLng(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]));
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            // The anchor (0.5, 1) puts the bottom centre of the icon on the point, so the pin's
            // tip marks the place rather than the icon's middle.
            markerOptions.anchor(0.5f, 1f);
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_location)));
            binding.mapView.getMap().addMarker(markerOptions);
            binding.mapView.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each lifecycle override calls super first and then hands the same event to the map view.
        binding.mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.mapView.onDestroy();
    }
}
