/*
 * Wraps a View click listener in a public final field so it can be passed where the advertisement
 * dialog expects its ad-click listener type.
 */
package app.ui.util;

import android.view.View;

import com.melravan.hyb.ui.widget.dialog.AdvertisementDialog;

public final class AdClickListener implements AdvertisementDialog.OnAdClickListener {
    public final View.OnClickListener listener;

    public AdClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }
}
