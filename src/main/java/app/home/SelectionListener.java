package app.home;

import app.ui.dialog.PickerDialog;

/**
 * Stores the chosen picker entry on the view model and notifies bound views.
 */
public final class SelectionListener implements PickerDialog.OnItemSelectListener {
    public final CarInfoViewModel picker;

    @Override
    public final void onItemSelected(int position) {
        CarInfoViewModel viewModel = this.picker;
        // The position must be a valid index into options, or this throws.
        viewModel.selectedOption = viewModel.options[position];
        // 6 is the binding field id whose views are told to refresh.
        viewModel.g(6);
    }

    public SelectionListener(CarInfoViewModel carInfoViewModel) {
        this.picker = carInfoViewModel;
    }
}
