/*
 * Grid-mode confirm button: it dismisses the ChoiceDialog, then passes the dialog's current
 * selectedIndex to the callback.
 */
package ui.dialog;

import android.view.View;

public final class GridSelectClickListener implements View.OnClickListener {
    public final ChoiceDialog owner;
    public final ChoiceDialog.OnItemSelectListener callback;

    public GridSelectClickListener(ChoiceDialog owner, ChoiceDialog.OnItemSelectListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        ChoiceDialog owner = this.owner;
        ChoiceDialog.OnItemSelectListener callback = this.callback;
        owner.dismiss();
        // With a null callback, confirm only closes the sheet.
        if (callback != null) {
            callback.onItemSelected(owner.selectedIndex);
        }

    }
}
