/*
 * Close button of IdentityDialog: it cancels rather than dismisses the bottom sheet, so the
 * IdentityCancelListener registered on it runs and commits the current selection.
 */
package ui.dialog;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class IdentityCancelClickListener implements View.OnClickListener {
    public final IdentityDialog owner;

    public IdentityCancelClickListener(IdentityDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetDialog dialog = this.owner.dialog;
        if (dialog != null) {
            dialog.cancel();
        }

    }
}
