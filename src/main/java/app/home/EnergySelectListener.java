package app.home;

import com.melravan.hyb.BR;

import ui.dialog.ChoiceDialog;

/**
 * Stores the picked energy type from the picker position.
 */
public class EnergySelectListener implements ChoiceDialog.OnItemSelectListener {
    public final CarInfoViewModel viewModel;

    public EnergySelectListener(CarInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemSelected(int position) {
        // The position must lie inside energyList or get throws.
        this.viewModel.energy = viewModel.energyList.get(position).getName();
        this.viewModel.notifyPropertyChanged(BR.energy);
    }
}
