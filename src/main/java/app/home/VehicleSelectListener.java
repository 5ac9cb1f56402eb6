package app.home;

import app.ui.dialog.OnItemSelectListener;

/**
 * Saves the chosen name from fuelList into engineNumber and notifies id 10.
 */
public class VehicleSelectListener implements OnItemSelectListener {
    public final CarInfoViewModel viewModel;

    public VehicleSelectListener(CarInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemSelected(int choice) {
        // choice must be a valid index into fuelList, which the resource loader fills from the
        // cartype resource.
        viewModel.engineNumber = viewModel.fuelList.get(choice).getName();
        viewModel.g(10);
    }
}
