// A plain stand-in for the AMap 3D map SDK's UiSettings, for running the app without the map SDK:
// only the members this app calls. It places the MapView's logo.
package com.amap.api.maps;

import android.view.View;
import android.widget.FrameLayout;

public final class UiSettings {
    private final View logo;

    UiSettings(View logo) {
        this.logo = logo;
    }

    public void setLogoBottomMargin(int pixels) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) logo.getLayoutParams();
        params.bottomMargin = pixels;
        logo.setLayoutParams(params);
    }
}
