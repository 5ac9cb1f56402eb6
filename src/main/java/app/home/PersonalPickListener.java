package app.home;

import app.ui.dialog.OnPickListener;

/**
 * Holds the view model it was created for and adds no behaviour of its own.
 */
public class PersonalPickListener implements OnPickListener {
    public final PersonalViewModel viewModel;

    public PersonalPickListener(PersonalViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
