package app.home;

import com.melravan.hyb.BR;

import ui.dialog.ChoiceDialog;

/**
 * Saves the chosen name from vehicleList into vehicle and notifies vehicle.
 */
public class VehicleSelectListener implements ChoiceDialog.OnItemSelectListener {
    public final CarInfoViewModel viewModel;

    public VehicleSelectListener(CarInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemSelected(int choice) {
        // choice must be a valid index into vehicleList, which the resource loader fills from the
        // cartype resource.
        viewModel.vehicle = viewModel.vehicleList.get(choice).getName();
        viewModel.notifyPropertyChanged(BR.vehicle);
    }
}
