/*
 * Click handler for UpdateVersionDialog: it dismisses the dialog, then calls cancel on its
 * updateClickListener. With no listener set, the click only closes the dialog.
 */
package app.update.listener;

import android.view.View;

import com.melravan.hyb.ui.widget.dialog.UpdateVersionDialog;

public final class UpdateVersionCancelListener implements View.OnClickListener {
    public final UpdateVersionDialog dialog;

    public UpdateVersionCancelListener(UpdateVersionDialog updateVersionDialog) {
        this.dialog = updateVersionDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        UpdateVersionDialog.OnUpdateClickListener listener = this.dialog.updateClickListener;
        if (listener != null) {
            listener.cancel();
        }
    }
}
