package app.home;

import com.melravan.hyb.BR;

import ui.dialog.ChoiceDialog;

/**
 * Stores the picked vehicle type name from the picker position.
 */
public class AxleNumberSelectListener implements ChoiceDialog.OnItemSelectListener {
    public final CarInfoViewModel viewModel;

    public AxleNumberSelectListener(CarInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemSelected(int position) {
        // The position must lie inside axleNumberList or get throws.
        this.viewModel.axleNumber = viewModel.axleNumberList.get(position).getName();
        this.viewModel.notifyPropertyChanged(BR.axleNumber);
    }
}
