// A plain stand-in for the AMap location SDK's AMapLocationListener, for running the app without
// the AMap SDK.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
