package app.home;

import com.melravan.hyb.bean.AdActivity;
import com.melravan.hyb.data.vo.BackendResponse;
import com.melravan.hyb.ui.activity.HomeActivity;
import com.melravan.hyb.ui.widget.dialog.AdvertisementDialog;

import app.util.ClickListenerWrapper;
import app.ui.util.DialogManager;
import app.ui.util.PreferenceStore;
import app.ui.util.SingletonHolder;
import i.a.a.e.f_2;

import java.util.List;

/**
 * Replaces all stored ads with the server's list, may show a popup for the location 2 ad, then
 * draws the banner and top ad.
 */
public final class AdLoadCallback implements f_2 {
    public final HomeViewModel viewModel;

    @Override
    public final void a(Object result) {
        BackendResponse response = (BackendResponse) result;
        // The response must not be null here; only code 200 replaces the stored ads.
        if (response.code == 200) {
            // Deleting before inserting keeps ads that the server no longer returns out of the
            // table.
            viewModel.adRepository.deleteAll();
            viewModel.adRepository.insert((List) response.data);
            // Only the first location 2 ad can become a popup.
            List<AdActivity> ads = viewModel.adRepository.getByLocation(2);
            if (ads != null && !ads.isEmpty()) {
                AdActivity ad = ads.get(0);
                if (SingletonHolder.instance == null) {
                    SingletonHolder.instance = new SingletonHolder();
                }
                long id = ad.getId();
                // Show the popup only for an ad the user has not clicked yet
                if (PreferenceStore.getInstance().preferences.getLong("ad2", -1L) != id) {
                    DialogManager.getInstance();
                    HomeActivity homeActivity = viewModel.activity;
                    AdClickListener clickListener = new AdClickListener(viewModel, ad);
                    // The click listener is wrapped before it is handed to the dialog.
                    ClickListenerWrapper wrapper = new ClickListenerWrapper(clickListener);
                    AdvertisementDialog dialog = new AdvertisementDialog(homeActivity);
                    dialog.adActivity = ad;
                    dialog.clickListener = wrapper;
                    c.k.c.g.e_2 popupInfo = new c.k.c.g.e_2();
                    // Both popup flags are set to true here.
                    popupInfo.b = popupInfo.a = Boolean.TRUE;
                    popupInfo.d = true;
                    dialog.a_4 = popupInfo;
                    dialog.p();
                }
            }
            viewModel.loadBanners();
            viewModel.loadTopAd();
        } else {
            viewModel.loadBanners();
            viewModel.loadTopAd();
        }
    }

    public AdLoadCallback(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }
}
