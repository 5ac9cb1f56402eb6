/*
 * Fills the car-info view model's choice lists (plate colours, energy types, vehicle types, axle
 * numbers and emission standards) by reading each raw resource and parsing it with parseDataTypes,
 * and also fills the tab titles. The selection listeners index into these lists, so this must run
 * before any choice is made.
 */
package app.home;

import com.melravan.hyb.R;

import app.ui.util.ResourceReader;

public class ResourceLoader implements Runnable {
    public final CarInfoViewModel viewModel;

    public ResourceLoader(CarInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        viewModel.plateColorList = viewModel.parseDataTypes(ResourceReader.getInstance().read(viewModel.resources.openRawResource(R.raw.platecolor)));
        viewModel.energyList = viewModel.parseDataTypes(ResourceReader.getInstance().read(viewModel.resources.openRawResource(R.raw.powertype)));
        viewModel.vehicleList = viewModel.parseDataTypes(ResourceReader.getInstance().read(viewModel.resources.openRawResource(R.raw.cartype)));
        // The titles come from one comma-separated string, e.g. a,b,c gives three titles.
        viewModel.tabTitles = viewModel.resources.getString(R.string.platSimpleName).split(",");
        viewModel.axleNumberList = viewModel.parseDataTypes(ResourceReader.getInstance().read(viewModel.resources.openRawResource(R.raw.axisnumber)));
        viewModel.emitStandList = viewModel.parseDataTypes(ResourceReader.getInstance().read(viewModel.resources.openRawResource(R.raw.emitstandard)));
    }
}
