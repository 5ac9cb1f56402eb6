/*
 * Turns a province and city picked in the options picker into the ask-road region and city.
 */
package app.home;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import android.view.View;
import android.widget.Toast;

public class CityPickerListener implements OnOptionsSelectListener {
    public final AskRoadViewModel viewModel;

    public CityPickerListener(AskRoadViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        String value;
        String province = "";
        String city = "";
        // While the lists are still empty, province and city stay empty strings instead of being
        // looked up.
        if (viewModel.provinces.size() > 0) province = viewModel.provinces.get(options1).getPickerViewText();
        if (viewModel.cities.size() > 0 && viewModel.cities.get(options1).size() > 0) city = viewModel.cities.get(options1).get(option2);
        value = province + city;
        // A name given at both levels is shown once: 北京 and 北京 give 北京, not 北京北京.
        if (province.equals(city)) {
            value = province;
        }
        Toast.makeText(viewModel.activity, value, Toast.LENGTH_SHORT).show();
        viewModel.setRegion(value);
        viewModel.pickerIndex = 0;
        viewModel.setCity(city);
    }
}
