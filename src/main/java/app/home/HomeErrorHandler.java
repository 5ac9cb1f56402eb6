/*
 * Error handler for the ad list request. On any error the banner and top ad are still drawn from
 * the ads already stored.
 */
package app.home;

import app.network.ErrorHandler;

public class HomeErrorHandler extends ErrorHandler {

    public final HomeViewModel viewModel;

    public HomeErrorHandler(HomeViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onError(int code, String reason) {
        viewModel.loadBanners();
        viewModel.loadTopAd();
    }
}
