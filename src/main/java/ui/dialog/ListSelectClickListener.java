/*
 * List-mode confirm button: it dismisses the ChoiceDialog, then reports the dialog's selectedIndex
 * to the callback.
 */
package ui.dialog;

import android.view.View;

public final class ListSelectClickListener implements View.OnClickListener {
    public final ChoiceDialog owner;
    public final ChoiceDialog.OnItemSelectListener callback;

    public ListSelectClickListener(ChoiceDialog owner, ChoiceDialog.OnItemSelectListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        ChoiceDialog owner = this.owner;
        ChoiceDialog.OnItemSelectListener callback = this.callback;

        owner.dismiss();
        // Without a callback, confirm only closes the sheet.
        if (callback != null) {
            callback.onItemSelected(owner.selectedIndex);
        }
    }
}
