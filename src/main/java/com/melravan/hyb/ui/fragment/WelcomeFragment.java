/*
 * Splash screen that decides where the app goes at launch. It reads ads for location 1 from the
 * local store and, if any exist, shows the first one's image with click handlers and stretches the
 * wait from 2 to 5 seconds. When the saved login flag is set and a user and a token are stored, it
 * restores both onto the application and requests the activity list. A countdown then runs, and
 * its completion goes to WelcomeRunnable. When opened after logout it skips the ad and the
 * countdown and calls checkLoginState directly, which leads to the protocol dialog, the login
 * screen or home.
 */
package com.melravan.hyb.ui.fragment;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.util.ImageLoader;
import app.base.fragment.BaseBindingFragment;
import app.data.dao.ActivityDao;
import app.data.dao.TokenDao;
import app.data.dao.UserDao;
import app.databinding.RelativeHeaderBinding;
import app.di.component.AppComponentImpl;
import app.network.data.ActivityRepository;
import app.network.data.AdActivityMapper;
import app.ui.ask.AdClickListener;
import app.ui.ask.CountdownMapper;
import app.ui.ask.LongIgnoringConsumer;
import app.ui.ask.WelcomeDataConsumer;
import app.ui.ask.WelcomeDialogCallback;
import app.ui.ask.WelcomeErrorConsumer;
import app.ui.ask.WelcomeErrorHandler;
import app.ui.ask.WelcomeRunnable;
import app.ui.ask.WelcomeSkipClickListener;
import app.ui.util.IoMainSchedulerTransformer;
import app.ui.util.NavigationHelper;
import app.ui.util.PreferenceStore;
import ui.dialog.ShareItemModel;

import com.melravan.hyb.MainActivity;
import com.melravan.hyb.MyApplication;
import com.melravan.hyb.R;
import com.melravan.hyb.bean.AdActivity;
import com.melravan.hyb.bean.Token;
import com.melravan.hyb.bean.User;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class WelcomeFragment extends BaseBindingFragment<RelativeHeaderBinding> {

    public UserDao userDao;
    public TokenDao tokenDao;
    public ActivityDao adRepository;
    public Disposable countdownDisposable;
    /**
     * Length of the wait in seconds: 2 with no ad, raised to 5 in initView when an ad is shown.
     */
    public int countdownSeconds = 2;

    @Override
    public void beforeBinding() {
        MyApplication application = MyApplication.instance;

        AppComponentImpl appComponent = (AppComponentImpl) application.appComponent;
        userDao = appComponent.userDaoProvider.get();
        tokenDao = appComponent.tokenDaoProvider.get();
        adRepository = appComponent.activityDaoProvider.get();
    }

    @Override
    public void initData() {

    }

    /**
     * The countdown at the end of this method uses take(countdownSeconds + 1), which keeps ticks 0
     * through N. With an ad that is 6 ticks over 5 seconds; without one it is 3 ticks over 2
     * seconds. CountdownMapper sees each tick, LongIgnoringConsumer receives the mapped values,
     * and WelcomeRunnable runs on completion.
     */
    @Override
    public void initView() {
        List<AdActivity> ads = adRepository.getByLocation(1);
        // Missing arguments count as not coming from logout. The logout path returns before any
        // ad, session restore or countdown work.
        boolean isFromLogout = getArguments() != null && getArguments().getBoolean("isFromLogout", false);
        if (isFromLogout) {       //从退出帐号跳转过来的
            checkLoginState();
            return;
        }

        // ---------- 广告
        if (ads == null || ads.isEmpty()) {
            binding.headerLayout.setVisibility(View.GONE);
        } else {
            binding.headerLayout.setVisibility(View.VISIBLE);
            binding.headerIcon.setOnClickListener(new AdClickListener(this, ads));
            binding.headerTitle.setOnClickListener(new WelcomeSkipClickListener(this));
            // Only the first ad's image is loaded, while AdClickListener receives the whole list.
            ImageLoader.loadImage(requireContext(), ads.get(0).getIconLink(), -1, binding.headerIcon);
            countdownSeconds = 5;
        }

        // ---------- 初始token
        boolean isLogin = PreferenceStore.getInstance().preferences.getBoolean("isLogin", false);
        // Restoring the session needs the flag and at least one row in each table. The first row
        // of each becomes the application's current user and token before the activity request
        // runs. Results pass through AdActivityMapper to WelcomeDataConsumer, and errors go to
        // WelcomeErrorHandler.
        if (isLogin) {
            List<User> users = userDao.getAll();
            List<Token> tokens = tokenDao.getAll();
            if (!users.isEmpty() && !tokens.isEmpty()) {
                MyApplication.instance.setUser(users.get(0));
                MyApplication.instance.token = tokens.get(0);
                ActivityRepository activityRepository = ActivityRepository.getInstance();
                activityRepository.api.listActivities()
                        .map(new AdActivityMapper(activityRepository))
                        .compose(IoMainSchedulerTransformer.INSTANCE)
                        .subscribe(new WelcomeDataConsumer(this),
                                new WelcomeErrorHandler(this));
            }
        }
        // 倒计时结束自动进入
        countdownDisposable =
                Observable.interval(0, 1, TimeUnit.SECONDS)
                        .take(countdownSeconds + 1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(new CountdownMapper(this))
                        .subscribe(LongIgnoringConsumer.INSTANCE,
                                WelcomeErrorConsumer.INSTANCE,
                                new WelcomeRunnable(this));
    }

    /**
     * Uses the navigation action from the welcome screen to the login screen.
     */
    public final void navigateToLogin() {
        NavigationHelper.getInstance().navigateTo(R.id.action_welcome_to_login);
    }

    /**
     * Checks are made in order. Without the agreement flag, the protocol dialog is shown and its
     * result goes to WelcomeDialogCallback. With the flag, a set login flag plus a stored user and
     * token leads home; anything else leads to login.
     */
    public final void checkLoginState() {
        boolean hasAgreed = PreferenceStore.getInstance().preferences.getBoolean("hasHandleProtocol", false); // 是否已同意
        if (hasAgreed) {
            boolean isLogin = PreferenceStore.getInstance().preferences.getBoolean("isLogin", false);
            if (isLogin) {
                List<User> users = userDao.getAll();
                List<Token> tokens = tokenDao.getAll();
                if (users.isEmpty() || tokens.isEmpty()) {
                    navigateToLogin();
                } else {
                    MyApplication.instance.setUser(users.get(0));
                    MyApplication.instance.token = tokens.get(0);
                    FragmentActivity activity = getActivity();
                    // Home is opened only when the host is MainActivity; under any other host this
                    // path does nothing.
                    if (activity instanceof MainActivity) {
                        ((MainActivity)activity).goHome();
                    }
                }
            } else {
                navigateToLogin();
            }
        } else {
            //显示dialog
            ShareItemModel shareItemModel = new ShareItemModel(getContext());
            Dialog dialog = shareItemModel.dialog;
            // The dialog is shown only when ShareItemModel created one, but the listener is
            // attached either way.
            if (dialog != null) {
                dialog.show();
            }
            shareItemModel.listener = new WelcomeDialogCallback(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the logout path, where no countdown is ever started.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_welcome;
    }

}
