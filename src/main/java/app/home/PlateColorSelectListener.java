package app.home;

import app.ui.dialog.OnItemSelectListener;

/**
 * Saves the chosen plate colour name and notifies id 5.
 */
public class PlateColorSelectListener implements OnItemSelectListener {
    public final CarInfoViewModel viewModel;

    public PlateColorSelectListener(CarInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemSelected(int choice) {
        // choice must be a valid index into colorList, which is filled by the resource loader.
        viewModel.plateNumber = viewModel.colorList.get(choice).getName();
        viewModel.g(5);
    }
}
