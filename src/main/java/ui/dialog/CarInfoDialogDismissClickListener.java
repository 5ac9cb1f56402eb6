/*
 * Click handler that dismisses the owning ImageDialog's AppCompatDialog if it exists; dismiss,
 * unlike cancel, does not fire any OnCancelListener set on that dialog.
 */
package ui.dialog;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

public final class CarInfoDialogDismissClickListener implements View.OnClickListener {
    public final ImageDialog owner;

    public CarInfoDialogDismissClickListener(ImageDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        AppCompatDialog dialog = this.owner.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }

    }
}
