package app.home;

import com.melravan.hyb.BR;

import ui.dialog.ChoiceDialog;

/**
 * Saves the chosen name from fuelList into engineNumber and notifies engineNumber.
 */
public class VehicleSelectListener implements ChoiceDialog.OnItemSelectListener {
    public final CarInfoViewModel viewModel;

    public VehicleSelectListener(CarInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemSelected(int choice) {
        // choice must be a valid index into fuelList, which the resource loader fills from the
        // cartype resource.
        viewModel.engineNumber = viewModel.fuelList.get(choice).getName();
        viewModel.notifyPropertyChanged(BR.engineNumber);
    }
}
