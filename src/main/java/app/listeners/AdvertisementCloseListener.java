/*
 * Click handler that closes the advertisement screen by finishing the activity passed in at
 * construction.
 */
package app.listeners;

import android.view.View;

import com.melravan.hyb.ui.activity.AdvertisementActivity;

public final class AdvertisementCloseListener implements View.OnClickListener {
    public final AdvertisementActivity activity;
    public AdvertisementCloseListener(AdvertisementActivity activity) { this.activity = activity; }
    @Override public final void onClick(View v) {
        activity.finish();
    }
}
