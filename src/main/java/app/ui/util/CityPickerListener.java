/*
 * Turns the picker's selected indexes into the province and city names held by an
 * AddressDataManager and passes them to the callback if one is set.
 */
package app.ui.util;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public final class CityPickerListener implements OnOptionsSelectListener {
    public final AddressDataManager owner;
    public final AddressDataManager.OnAddressSelectedListener callback;

    @Override
    public final void onOptionsSelect(int provIdx, int cityIdx, int areaIdx, View view) {
        AddressDataManager mgr = this.owner;
        AddressDataManager.OnAddressSelectedListener listener = this.callback;

        String province = "";
        // Empty data gives empty names instead of an index error. The area index is not used.
        if (mgr.provinces.size() > 0) {
            province = mgr.provinces.get(provIdx).getPickerViewText();
        }

        String city = "";
        // Also checks that the chosen province has cities, so a province without cities reports an
        // empty city name.
        if (mgr.cities.size() > 0 && mgr.cities.get(provIdx).size() > 0) {
            city = mgr.cities.get(provIdx).get(cityIdx);
        }

        if (listener != null) {
            listener.onSelected(province, city);
        }
    }

    public CityPickerListener(AddressDataManager owner, AddressDataManager.OnAddressSelectedListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

}
