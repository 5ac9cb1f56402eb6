/*
 * Click handler for UpdateVersionDialog: it dismisses the dialog, then calls upgrade on its
 * updateClickListener, which in UpdateCheckListener leads to UpdateManager.onUpgradeClick.
 */
package app.update.listener;

import android.view.View;

import com.melravan.hyb.ui.widget.dialog.UpdateVersionDialog;

public final class UpdateVersionRetryListener implements View.OnClickListener {
    public final UpdateVersionDialog dialog;

    public UpdateVersionRetryListener(UpdateVersionDialog updateVersionDialog) {
        this.dialog = updateVersionDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        UpdateVersionDialog.OnUpdateClickListener listener = this.dialog.updateClickListener;
        if (listener != null) {
            listener.upgrade();
        }
    }
}
