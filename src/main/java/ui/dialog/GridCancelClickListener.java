/*
 * Grid-mode cancel button: it dismisses the ChoiceDialog through its null-guarded dismiss and does
 * not invoke the selection callback.
 */
package ui.dialog;

import android.view.View;

public final class GridCancelClickListener implements View.OnClickListener {
    public final ChoiceDialog owner;

    public GridCancelClickListener(ChoiceDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.dismiss();
    }
}
