package app.home;

import com.melravan.hyb.BR;

import ui.dialog.ChoiceDialog;

/**
 * Stores the picked vehicle type name from the picker position.
 */
public class TypeSelectListener implements ChoiceDialog.OnItemSelectListener {
    public final CarInfoViewModel viewModel;

    public TypeSelectListener(CarInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemSelected(int position) {
        // The position must lie inside typeList or get throws.
        this.viewModel.selectedType = viewModel.typeList.get(position).getName();
        this.viewModel.notifyPropertyChanged(BR.selectedType);
    }
}
