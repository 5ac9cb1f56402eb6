/*
 * List-mode cancel button: it dismisses the ChoiceDialog via its null-guarded dismiss and never
 * calls the selection callback.
 */
package ui.dialog;

import android.view.View;

public final class ListCancelClickListener implements View.OnClickListener {
    public final ChoiceDialog owner;

    public ListCancelClickListener(ChoiceDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.dismiss();
    }
}
