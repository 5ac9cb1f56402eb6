package app.home;

import ui.dialog.SexDialog;

/**
 * The gender sheet's listener: holds the view model; SexDialogCancelListener commits the choice
 * through it.
 */
public class PersonalConfirmListener implements SexDialog.SexListener {
    public final PersonalViewModel viewModel;

    public PersonalConfirmListener(PersonalViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
