package app.listeners;

import android.content.Intent;
import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.melravan.hyb.ui.activity.AskRoadActivity;
import com.melravan.hyb.ui.activity.MapActivity;

/**
 * Click handler on the ask-road screen that opens the map screen, handing over the place already
 * chosen so the map can start from it.
 */
public final class MapLauncherListener implements View.OnClickListener {

    public final AskRoadActivity activity;

    public MapLauncherListener(AskRoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, MapActivity.class);
        PoiItem selectedPoi = activity.presenter.selectedPoi;
        // With nothing chosen yet the "poi" extra is left out, so the map screen has to cope with
        // its absence.
        if (selectedPoi != null) {
            intent.putExtra("poi", selectedPoi);
        }
        // Uses request code 3, the same as AskRoadMapListener, so both launches share one result
        // branch.
        activity.startActivityForResult(intent, 3);
    }
}
