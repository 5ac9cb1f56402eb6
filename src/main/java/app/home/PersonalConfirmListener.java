package app.home;

import app.ui.dialog.OnConfirmListener;

/**
 * Holds the view model it was created for and adds no behaviour of its own.
 */
public class PersonalConfirmListener implements OnConfirmListener {
    public final PersonalViewModel viewModel;

    public PersonalConfirmListener(PersonalViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
