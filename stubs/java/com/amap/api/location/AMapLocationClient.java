// A plain stand-in for the AMap location SDK's AMapLocationClient, for running the app without the
// AMap SDK: only the members this app calls. It stands for the device: from startLocation until
// stopLocation it reports, on the main looper, the place the system property amap.location gives,
// once or every interval milliseconds as the option says:
//   amap.location=latitude,longitude[,city,province,address,adCode,district,cityCode]
// (default 22.540503,113.934528, Nanshan, Shenzhen). With the option's need-address (the default)
// the fields left out or empty are taken from the nearest place of the stand-in map data
// (com.amap.api.services.core.PlaceData; in the city given, if one is), as AMap's server would
// reverse-geocode the fix.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceData;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            started = !option.onceLocation;
            if (listener != null) {
                listener.onLocationChanged(locate());
            }
            // the listener may have stopped the client
            if (started) {
                handler.postDelayed(this, option.interval);
            }
        }
    };

    /**
     * The context goes unused in this stub, whereas AMap's client needs it to reach the device's
     * location services.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        started = true;
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        String[] f = System.getProperty("amap.location", "22.540503,113.934528").split(",", -1);
        double latitude = Double.parseDouble(f[0].trim());
        double longitude = Double.parseDouble(f[1].trim());
        // errorCode stays 0, so every report here is a fix, whereas AMap's client reports failures
        // through a nonzero code.
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(30f);
        location.setTime(System.currentTimeMillis());
        location.locationType = 5; // AMapLocation.LOCATION_TYPE_WIFI: a network fix, no satellites
        if (option.needAddress) {
            // where the setting names the city, the rest comes from that city's nearest place
            PlaceData place = PlaceData.nearest(latitude, longitude, field(f, 2, null));
            location.country = "中国";
            location.city = field(f, 2, place == null ? "" : place.city);
            location.province = field(f, 3, place == null ? "" : place.province);
            location.address = field(f, 4, place == null ? "" : place.fullAddress());
            location.adCode = field(f, 5, place == null ? "" : place.adCode);
            location.district = field(f, 6, place == null ? "" : place.district);
            location.cityCode = field(f, 7, place == null ? "" : place.cityCode);
            location.poiName = place == null ? "" : place.name;
        }
        return location;
    }

    private static String field(String[] f, int i, String fallback) {
        return i < f.length && !f[i].trim().isEmpty() ? f[i].trim() : fallback;
    }
}
