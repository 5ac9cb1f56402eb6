/*
 * Cancel-button handler for CarInfoDialog: it cancels the owner's AlertDialog when one exists, and
 * the null check covers a CarInfoDialog built with a null context; the stored callback is kept but
 * not read here.
 */
package ui.dialog;

import android.app.AlertDialog;
import android.view.View;

public final class CarInfoCancelClickListener implements View.OnClickListener {
    public final CarInfoDialog owner;
    public final CarInfoDialog.CarInfoListener callback;

    public CarInfoCancelClickListener(CarInfoDialog owner, CarInfoDialog.CarInfoListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog dialog = this.owner.dialog;
        if (dialog != null) {
            dialog.cancel();
        }

    }
}
