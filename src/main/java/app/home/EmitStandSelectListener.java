package app.home;

import com.melravan.hyb.BR;

import ui.dialog.ChoiceDialog;

/**
 * Stores the picked emission standard from the picker position.
 */
public class EmitStandSelectListener implements ChoiceDialog.OnItemSelectListener {
    public final CarInfoViewModel viewModel;

    public EmitStandSelectListener(CarInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemSelected(int position) {
        // The position must lie inside emitStandList or get throws.
        this.viewModel.emitStand = viewModel.emitStandList.get(position).getName();
        this.viewModel.notifyPropertyChanged(BR.emitStand);
    }
}
