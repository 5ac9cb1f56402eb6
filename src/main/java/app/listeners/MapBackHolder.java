package app.listeners;

import com.melravan.hyb.ui.activity.MapActivity;

import app.ui.adapter.PoiAdapter;

/**
 * Keeps a reference to the map screen for use as the POI adapter's selection listener; it declares
 * no methods of its own.
 */
public final class MapBackHolder implements PoiAdapter.PoiSelectListener {

    public final MapActivity mapActivity;

    public MapBackHolder(MapActivity mapActivity) {
        this.mapActivity = mapActivity;
    }
}
