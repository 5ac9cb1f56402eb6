package app.home;

import com.melravan.hyb.bean.User;

import app.cache.UserInfoManager;

/**
 * Copies the balance into the sign view model, then notifies id 3.
 */
public final class UserBalanceListener implements UserInfoManager.UserInfoListener {

    public final SignViewModel viewModel;

    public UserBalanceListener(SignViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onUserInfo(User bean) {
        viewModel.balance = bean.balance;
        viewModel.g(3);
    }
}
