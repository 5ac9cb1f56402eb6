/*
 * Handles the ad list requested in HomeViewModel.init. A 200 reply replaces the local ad table,
 * and the first location-2 ad gets a popup unless its id was already stored as clicked. Either
 * way, the view model then draws the banner and top ad from the table. On a non-200 reply the
 * table is left as it was, so those views show the older rows.
 */
package app.home;

import com.melravan.hyb.bean.AdActivity;
import com.melravan.hyb.data.vo.BackendResponse;
import com.melravan.hyb.ui.activity.HomeActivity;
import com.melravan.hyb.ui.widget.dialog.AdvertisementDialog;

import app.ui.util.DialogManager;
import app.ui.util.PreferenceStore;
import app.ui.util.SingletonHolder;
import com.lxj.xpopup.core.PopupInfo;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class AdLoadCallback implements Consumer {
    public final HomeViewModel viewModel;

    @Override
    public final void accept(Object result) {
        BackendResponse response = (BackendResponse) result;
        if (response.code == 200) {
            // Deleting before inserting leaves the table holding just this reply, so ads the
            // server no longer sends disappear.
            viewModel.adRepository.deleteAll();
            viewModel.adRepository.insert((List) response.data);
            // The popup ad is read back from the table rather than from the raw reply.
            List<AdActivity> ads = viewModel.adRepository.getByLocation(2);
            if (ads != null && !ads.isEmpty()) {
                AdActivity ad = ads.get(0);
                if (SingletonHolder.instance == null) {
                    SingletonHolder.instance = new SingletonHolder();
                }
                // With no click stored, the default -1 is compared instead, so the popup shows
                // unless the stored id equals this ad's id.
                long id = ad.getId();
                // Show the popup only for an ad the user has not clicked yet
                if (PreferenceStore.getInstance().preferences.getLong("ad2", -1L) != id) {
                    DialogManager.getInstance();
                    HomeActivity homeActivity = viewModel.activity;
                    AdClickListener clickListener = new AdClickListener(viewModel, ad);
                    // The view listener is wrapped in the app.ui.util type that the dialog's
                    // adClickListener field holds.
                    app.ui.util.AdClickListener wrapper = new app.ui.util.AdClickListener(clickListener);
                    AdvertisementDialog dialog = new AdvertisementDialog(homeActivity);
                    dialog.adActivity = ad;
                    dialog.adClickListener = wrapper;
                    PopupInfo popupInfo = new PopupInfo();
                    // Both back press and an outside touch dismiss the popup, and it is destroyed
                    // on dismiss.
                    popupInfo.isDismissOnTouchOutside = popupInfo.isDismissOnBackPressed = Boolean.TRUE;
                    popupInfo.isDestroyOnDismiss = true;
                    dialog.popupInfo = popupInfo;
                    dialog.show();
                }
            }
            // The banner and top ad are drawn only after the table has been refreshed above.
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
