package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.melravan.hyb.MyApplication;
import com.melravan.hyb.ui.activity.MapActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * Confirm handler on the map screen that starts a reverse-geocode lookup for the chosen place; the
 * answer arrives later through the geocode search's own listener.
 */
public final class MapLocateListener implements View.OnClickListener {

    public final MapActivity mapActivity;

    public MapLocateListener(MapActivity mapActivity) {
        this.mapActivity = mapActivity;
    }

    @Override
    public final void onClick(View v) {
        // Both a chosen place and a current location are required; each missing one gives its own
        // toast and no lookup.
        if (mapActivity.selectedPoi == null) {
            Toast.makeText(MyApplication.instance, "请选择地址", Toast.LENGTH_SHORT).show();
        } else if (mapActivity.currentLocation == null) {
            Toast.makeText(MyApplication.instance, "定位失败", Toast.LENGTH_SHORT).show();
        } else {

            // The analytics event is logged only when the lookup actually starts.
            MobclickAgent.onEvent(mapActivity, "4-3");

            LatLonPoint latLonPoint = mapActivity.selectedPoi.getLatLonPoint();
            // The query uses a 200 search radius and the "autonavi" coordinate type, meaning the
            // point is already in that map library's coordinates.
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200f,
                    "autonavi");
            mapActivity.geocodeSearch.getFromLocationAsyn(query);
        }
    }
}
