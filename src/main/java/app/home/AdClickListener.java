/*
 * Click handler for the ad popup. It records the ad's id as clicked, then opens the ad screen
 * through the view model.
 */
package app.home;

import android.view.View;

import com.melravan.hyb.bean.AdActivity;

import app.ui.util.PreferenceStore;
import app.ui.util.SingletonHolder;

public final class AdClickListener implements View.OnClickListener {
    public final HomeViewModel viewModel;
    public final AdActivity ad;

    public AdClickListener(HomeViewModel homeViewModel, AdActivity adActivity) {
        this.viewModel = homeViewModel;
        this.ad = adActivity;
    }

    @Override
    public final void onClick(View view) {
        if (SingletonHolder.instance == null) {
            SingletonHolder.instance = new SingletonHolder();
        }
        long id = ad.getId();
        // Remember the clicked ad so its popup is not shown again
        PreferenceStore.getInstance().putValue("ad2", id);
        // This starts AdvertisementActivity with the ad passed as a serializable extra.
        viewModel.openAdvertisement(ad);
    }
}
