package app.home;

import ui.dialog.picker.OnItemSelectListener;

/**
 * Stores the picked vehicle type name from the picker position.
 */
public class TypeSelectListener implements OnItemSelectListener {
    public final CarInfoViewModel viewModel;

    public TypeSelectListener(CarInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemSelected(int position) {
        // The position must lie inside typeList or get throws.
        this.viewModel.selectedType = viewModel.typeList.get(position).getName();
        this.viewModel.notifyPropertyChanged(4);
    }
}
