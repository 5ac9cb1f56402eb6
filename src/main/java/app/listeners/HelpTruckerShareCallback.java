/*
 * Applies a city picked on the help screen: it shows the city, stores the province and city joined
 * together, looks up the city code, and reloads the questions of every fragment for that code.
 */
package app.listeners;

import app.cache.CityCodeCache;
import app.ui.ask.HelpTruckerFragment;
import app.ui.util.AddressDataManager;

import com.melravan.hyb.ui.activity.HelpTruckerActivity;

public final class HelpTruckerShareCallback implements AddressDataManager.OnAddressSelectedListener {
    public final HelpTruckerActivity activity;
    public HelpTruckerShareCallback(HelpTruckerActivity activity) { this.activity = activity; }
    @Override public final void onSelected(String province, String city) {
        activity.binding.cityText.setText(city);
        // Plain concatenation with no separator, so "A" and "B" give "AB".
        activity.city = province + city;
        // The lookup uses the city name alone, not the joined value.
        String cityCode = CityCodeCache.getInstance().getCityCode(city);
        for (int i = 0; i < activity.fragments.size(); i++) {
            HelpTruckerFragment fragment = activity.fragments.get(i);
            // Set before loadQuestions so that each reload uses the new code.
            fragment.viewModel.cityCode = cityCode;
            fragment.stateLayout.showLoading();
            fragment.viewModel.loadQuestions(0, fragment.type);
        }
    }
}
