/*
 * Click handler for the advertisement dialog: it dismisses the dialog, then forwards the click to
 * the View.OnClickListener held inside its AdClickListener, if both are set.
 */
package app.update.listener;

import android.view.View;

import app.ui.util.AdClickListener;

import com.melravan.hyb.ui.widget.dialog.AdvertisementDialog;

public final class AdvertisementClickListener implements View.OnClickListener {
    public final AdvertisementDialog dialog;

    public AdvertisementClickListener(AdvertisementDialog advertisementDialog) {
        this.dialog = advertisementDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        AdvertisementDialog.OnAdClickListener listener = this.dialog.adClickListener;
        if (listener != null) {
            // Any adClickListener set on the dialog must be an AdClickListener, or this cast
            // throws ClassCastException.
            View.OnClickListener clickListener = ((AdClickListener) listener).listener;
            if (clickListener != null) {
                clickListener.onClick(view);
            }
        }
    }
}
