/*
 * Applies a picked province and city to the personal profile and saves it.
 */
package app.home;

import com.melravan.hyb.BR;

import android.text.TextUtils;

import app.ui.util.AddressDataManager;

public class CitySelectListener implements AddressDataManager.OnAddressSelectedListener {

    public final PersonalViewModel viewModel;

    public CitySelectListener(PersonalViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSelected(String province, String city) {
        String value;
        if (!TextUtils.isEmpty(province) && province.equals(city)) {
            value = city;
        } else {
            value = province + city;
        }
        viewModel.cityName = value;
        viewModel.notifyPropertyChanged(BR.cityName);
        // city must be set before updateProfile, which looks up the city code from it; the display
        // value is what goes out as the city field.
        viewModel.city = city;
        viewModel.updateProfile(4, value);
    }
}
