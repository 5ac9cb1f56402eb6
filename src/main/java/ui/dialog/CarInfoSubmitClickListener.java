/*
 * Submit-button handler for CarInfoDialog: it closes the dialog first, then, if a callback was
 * given, starts CarInfoActivity from the activity held by the callback's view model, passing an
 * "action" extra of 1.
 */
package ui.dialog;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import app.home.AskHelpListener;

import com.melravan.hyb.ui.activity.CarInfoActivity;

public final class CarInfoSubmitClickListener implements View.OnClickListener {
    public final CarInfoDialog owner;
    public final CarInfoDialog.CarInfoListener callback;

    public CarInfoSubmitClickListener(CarInfoDialog owner, CarInfoDialog.CarInfoListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        CarInfoDialog owner = this.owner;
        CarInfoDialog.CarInfoListener callback = this.callback;
        AlertDialog dialog = owner.dialog;
        if (dialog != null) {
            dialog.cancel();
        }

        if (callback != null) {
            // The callback must be an AskHelpListener, or this cast throws ClassCastException.
            AskHelpListener askHelpListener = (AskHelpListener) callback;
            Intent intent = new Intent(askHelpListener.viewModel.activity, CarInfoActivity.class);
            intent.putExtra("action", 1);
            askHelpListener.viewModel.activity.startActivity(intent);
        }

    }
}
