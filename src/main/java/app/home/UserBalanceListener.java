package app.home;

import com.melravan.hyb.BR;

import com.melravan.hyb.bean.User;

import app.cache.UserInfoManager;

/**
 * Copies the balance into the sign view model, then notifies balance.
 */
public final class UserBalanceListener implements UserInfoManager.UserInfoListener {

    public final SignViewModel viewModel;

    public UserBalanceListener(SignViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onUserInfo(User bean) {
        viewModel.balance = bean.balance;
        viewModel.notifyPropertyChanged(BR.balance);
    }
}
