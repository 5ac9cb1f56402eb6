package app.home;

import com.melravan.hyb.BR;

import ui.dialog.ChoiceDialog;

/**
 * Saves the chosen plate colour name and notifies plateColor.
 */
public class PlateColorSelectListener implements ChoiceDialog.OnItemSelectListener {
    public final CarInfoViewModel viewModel;

    public PlateColorSelectListener(CarInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemSelected(int choice) {
        // choice must be a valid index into plateColorList, which is filled by the resource loader.
        viewModel.plateColor = viewModel.plateColorList.get(choice).getName();
        viewModel.notifyPropertyChanged(BR.plateColor);
    }
}
