package app.home;

import app.cache.UserInfoManager;

import com.melravan.hyb.bean.User;

/**
 * Copies the fetched balance into the home view model and refreshes its bound views.
 */
public final class BalanceUpdateListener implements UserInfoManager.UserInfoListener {
    public final HomeViewModel viewModel;

    @Override
    public final void onUserInfo(User user) {
        viewModel.balance = user.balance;
        // 3 is the binding field id of the balance.
        viewModel.g(3);
    }

    public BalanceUpdateListener(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }
}
