package app.listeners;

import android.view.View;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.melravan.hyb.ui.activity.MapActivity;

/**
 * Click handler that re-centres the map camera on the last known location held by the map screen.
 */
public final class MapCenterListener implements View.OnClickListener {

    public final MapActivity mapActivity;

    public MapCenterListener(MapActivity mapActivity) {
        this.mapActivity = mapActivity;
    }

    @Override
    public final void onClick(View v) {
        // Before any location has arrived currentLocation is null and the tap does nothing;
        // afterwards the camera is animated, keeping the zoom level.
        if (mapActivity.currentLocation != null) {
            LatLng lng = new LatLng(mapActivity.currentLocation.getLatitude(), mapActivity.currentLocation.getLongitude());
            mapActivity.aMap.animateCamera(CameraUpdateFactory.newLatLng(lng));
        }
    }
}
