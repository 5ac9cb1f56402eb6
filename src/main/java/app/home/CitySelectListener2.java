package app.home;

import com.melravan.hyb.BR;

import ui.dialog.ChoiceDialog;

/**
 * Stores the picked city name from the picker position.
 */
public class CitySelectListener2 implements ChoiceDialog.OnItemSelectListener {
    public final CarInfoViewModel viewModel;

    public CitySelectListener2(CarInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemSelected(int position) {
        // The position must lie inside cityList or get throws.
        this.viewModel.selectedCity = viewModel.cityList.get(position).getName();
        this.viewModel.notifyPropertyChanged(BR.selectedCity);
    }
}
