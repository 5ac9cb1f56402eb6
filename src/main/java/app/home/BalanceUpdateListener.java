/*
 * Receives the merged user from UserInfoManager, copies its balance string into HomeViewModel and
 * raises the balance binding so the shown value updates.
 */
package app.home;

import com.melravan.hyb.BR;

import app.cache.UserInfoManager;

import com.melravan.hyb.bean.User;

public final class BalanceUpdateListener implements UserInfoManager.UserInfoListener {
    public final HomeViewModel viewModel;

    @Override
    public final void onUserInfo(User user) {
        viewModel.balance = user.balance;
        viewModel.notifyPropertyChanged(BR.balance);
    }

    public BalanceUpdateListener(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }
}
