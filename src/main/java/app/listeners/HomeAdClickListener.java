/*
 * Click handler bound to one advertisement; it passes that ad to the home view model's
 * openAdvertisement.
 */
package app.listeners;

import android.view.View;

import com.melravan.hyb.bean.AdActivity;
import com.melravan.hyb.ui.activity.HomeActivity;

/**
 * 广告点击监听器
 */
public final class HomeAdClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final AdActivity ad;

    public HomeAdClickListener(HomeActivity activity, AdActivity ad) {
        this.activity = activity;
        this.ad = ad;
    }

    @Override
    public final void onClick(View v) {
        activity.viewModel.openAdvertisement(ad);
    }
}
