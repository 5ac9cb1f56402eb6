package com.melravan.hyb.ui.widget.dialog;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.update.listener.AdvertisementClickListener;
import app.util.ImageLoader;

import com.lxj.xpopup.core.CenterPopupView;
import com.melravan.hyb.R;
import com.melravan.hyb.bean.AdActivity;

/**
 * Centre popup showing an ad's picture. A tap on the picture closes the popup and hands the tap
 * to adClickListener.
 */
public class AdvertisementDialog extends CenterPopupView {
    /**
     * Set this before show(); onCreate reads the picture link from it.
     */
    public AdActivity adActivity;
    public OnAdClickListener adClickListener;

    public AdvertisementDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_advertisement;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView adView = findViewById(R.id.iv_ad);
        // ic_pic_default is handed to the loader together with the picture link.
        ImageLoader.loadImage(getContext(), adActivity.getIconLink(), R.mipmap.ic_pic_default, adView);
        // The listener gets the dialog itself so it can close it before passing on the tap.
        adView.setOnClickListener(new AdvertisementClickListener(this));
    }

    /**
     * What a tap on the ad does; app.ui.util.AdClickListener carries it as a View.OnClickListener.
     */
    public interface OnAdClickListener {
    }
}
