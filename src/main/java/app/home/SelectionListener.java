package app.home;

import com.melravan.hyb.BR;

import ui.dialog.ChoiceDialog;

/**
 * Stores the chosen picker entry on the view model and notifies bound views.
 */
public final class SelectionListener implements ChoiceDialog.OnItemSelectListener {
    public final CarInfoViewModel picker;

    @Override
    public final void onItemSelected(int position) {
        CarInfoViewModel viewModel = this.picker;
        // The position must be a valid index into the plate prefixes, or this throws.
        viewModel.defaultProvince = viewModel.tabTitles[position];
        viewModel.notifyPropertyChanged(BR.defaultProvince);
    }

    public SelectionListener(CarInfoViewModel carInfoViewModel) {
        this.picker = carInfoViewModel;
    }
}
