package app.home;

import com.melravan.hyb.R;

import app.ui.util.ResourceReader;

/**
 * Loads the option lists for the vehicle form from raw resources.
 */
public class ResourceLoader implements Runnable {
    public final CarInfoViewModel viewModel;

    public ResourceLoader(CarInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        // The field names do not match the resources: colorList comes from platecolor, cityList
        // from powertype, fuelList from cartype, typeList from axisnumber, and provinceList from
        // emitstandard.
        viewModel.colorList = viewModel.parseDataTypes(ResourceReader.getInstance().read(viewModel.resources.openRawResource(R.raw.platecolor)));
        viewModel.cityList = viewModel.parseDataTypes(ResourceReader.getInstance().read(viewModel.resources.openRawResource(R.raw.powertype)));
        viewModel.fuelList = viewModel.parseDataTypes(ResourceReader.getInstance().read(viewModel.resources.openRawResource(R.raw.cartype)));
        // These are the plate prefix tabs, read from one comma-separated string.
        viewModel.tabTitles = viewModel.resources.getString(R.string.platSimpleName).split(",");
        viewModel.typeList = viewModel.parseDataTypes(ResourceReader.getInstance().read(viewModel.resources.openRawResource(R.raw.axisnumber)));
        viewModel.provinceList = viewModel.parseDataTypes(ResourceReader.getInstance().read(viewModel.resources.openRawResource(R.raw.emitstandard)));
    }
}
