/*
 * Handles a tap on a PoiAdapter row. If a listener is set and the row's current position is valid
 * and differs from the selection, it records that position and hands the PoiItem to the map
 * activity. It then flags the next camera change to be skipped and moves the map to the point. The
 * list is refreshed on every tap.
 */
package app.ui.adapter;

import android.view.View;

import app.listeners.MapBackHolder;

import com.amap.api.services.core.PoiItem;
import com.melravan.hyb.ui.activity.MapActivity;

public final class PoiClickListener implements View.OnClickListener {

    public final PoiAdapter.PoiViewHolder holder;

    public PoiClickListener(PoiAdapter.PoiViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int adapterPosition = holder.getAdapterPosition();
        PoiAdapter adapter = holder.adapter;
        if (adapter.listener != null && adapterPosition >= 0 && adapterPosition != adapter.selectedPosition) {
            adapter.selectedPosition = adapterPosition;
            PoiItem poi = adapter.items.get(adapterPosition);
            MapActivity activity = ((MapBackHolder) adapter.listener).mapActivity;
            activity.selectedPoi = poi;
            activity.skipNextCameraChange = true;
            activity.moveToPoint(poi.getLatLonPoint());
        }
        adapter.notifyDataSetChanged();
    }
}
