/*
 * Error callback for the advertisement screen whose onError drops both the code and the message,
 * so failures change nothing.
 */
package app.listeners;

import com.melravan.hyb.ui.activity.AdvertisementActivity;

import app.network.ErrorHandler;

public class AdvertisementNoOpCallback extends ErrorHandler {
    public AdvertisementNoOpCallback(AdvertisementActivity activity) {

    }
    @Override
    public void onError(int code, String message) {

    }
}
