/*
 * Listener handed to CarInfoDialog by HomeViewModel.askHelp; it holds the view model that opened
 * the dialog.
 */
package app.home;

import ui.dialog.CarInfoDialog;

public class AskHelpListener implements CarInfoDialog.CarInfoListener {
    public final HomeViewModel viewModel;

    public AskHelpListener(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
