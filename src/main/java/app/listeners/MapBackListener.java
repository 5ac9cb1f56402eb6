package app.listeners;

import android.view.View;

import com.melravan.hyb.ui.activity.MapActivity;

/**
 * Click handler that routes the map screen's back button through the activity's onBackPressed, so
 * it behaves like the system back key.
 */
public final class MapBackListener implements View.OnClickListener {

    public final MapActivity mapActivity;

    public MapBackListener(MapActivity mapActivity) {
        this.mapActivity = mapActivity;
    }

    @Override
    public final void onClick(View v) {
        mapActivity.onBackPressed();
    }
}
