/*
 * Clears the map screen's search box: when it holds text, the text is emptied, the location image
 * is shown again and the location marker is removed.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import com.melravan.hyb.ui.activity.MapActivity;

public final class MapSearchClearListener implements View.OnClickListener {
    public final MapActivity activity;

    @Override
    public final void onClick(View view) {
        MapActivity activity = this.activity;
        // A click on an already empty box does nothing, leaving the marker alone.
        if (!TextUtils.isEmpty(activity.binding.etSearch.getText())) {
            activity.binding.etSearch.setText("");
            activity.binding.imageLocation.setVisibility(View.VISIBLE);
            activity.locationMarker.remove();
        }
    }

    public MapSearchClearListener(MapActivity activity) {
        this.activity = activity;
    }
}
