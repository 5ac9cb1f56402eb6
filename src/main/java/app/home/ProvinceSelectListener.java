package app.home;

import ui.dialog.picker.OnItemSelectListener;

/**
 * Stores the picked province name from the picker position.
 */
public class ProvinceSelectListener implements OnItemSelectListener {
    public final CarInfoViewModel viewModel;

    public ProvinceSelectListener(CarInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemSelected(int position) {
        // The position must lie inside provinceList or get throws.
        this.viewModel.selectedProvince = viewModel.provinceList.get(position).getName();
        this.viewModel.notifyPropertyChanged(9);
    }
}
