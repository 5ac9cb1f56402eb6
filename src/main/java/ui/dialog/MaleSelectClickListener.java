/*
 * Click handler for the male option: it passes true and the dialog's binding to
 * SexDialog.updateSelection, which restyles both options and sets maleSelected to true.
 */
package ui.dialog;

import android.view.View;

import app.databinding.AbstractGenderBinding;

public final class MaleSelectClickListener implements View.OnClickListener {
    public final SexDialog owner;
    public final AbstractGenderBinding binding;

    public MaleSelectClickListener(SexDialog owner, AbstractGenderBinding binding) {
        this.owner = owner;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        this.owner.updateSelection(true, this.binding);
    }
}
