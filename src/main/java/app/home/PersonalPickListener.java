package app.home;

import ui.dialog.IdentityDialog;

/**
 * The identity sheet's listener: holds the view model; IdentityCancelListener commits the choice
 * through it.
 */
public class PersonalPickListener implements IdentityDialog.IdentityListener {
    public final PersonalViewModel viewModel;

    public PersonalPickListener(PersonalViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
