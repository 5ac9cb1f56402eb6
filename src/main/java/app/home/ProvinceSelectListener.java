package app.home;

import com.melravan.hyb.BR;

import ui.dialog.ChoiceDialog;

/**
 * Stores the picked province name from the picker position.
 */
public class ProvinceSelectListener implements ChoiceDialog.OnItemSelectListener {
    public final CarInfoViewModel viewModel;

    public ProvinceSelectListener(CarInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemSelected(int position) {
        // The position must lie inside provinceList or get throws.
        this.viewModel.selectedProvince = viewModel.provinceList.get(position).getName();
        this.viewModel.notifyPropertyChanged(BR.selectedProvince);
    }
}
