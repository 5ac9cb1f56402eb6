/*
 * Home screen that binds a banner and a HomeViewModel taken from the app component. The model is
 * fetched in beforeBinding, before initData runs init and binding. It reloads data and the avatar
 * on restart and refreshes the balance on every resume. Touches outside a focused text field hide
 * the keyboard.
 */
package com.melravan.hyb.ui.activity;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import app.util.ImageLoader;
import app.util.KeyboardHelper;
import app.databinding.HomeBannerBaseBinding;
import app.di.component.AppComponentImpl;
import app.home.HomeViewModel;
import app.ui.util.NavigationHelper;
import app.ui.util.PreferenceStore;

import com.melravan.hyb.MyApplication;
import com.melravan.hyb.R;
import com.melravan.hyb.base.BaseBindActivity;
import com.melravan.hyb.bean.User;
import com.youth.banner.indicator.CircleIndicator;

public class HomeActivity extends BaseBindActivity<HomeBannerBaseBinding> {
    public String TAG4 = "HomeActivity";
    public HomeViewModel viewModel;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                boolean isHideInput =false;
                if (v instanceof EditText) {
                    int[] leftTop = {0, 0};
                    v.getLocationOnScreen(leftTop);
                    int left = leftTop[0], top = leftTop[1];
                    int bottom = top + v.getHeight(), right = left + v.getWidth();
                    if (ev.getX() < left || ev.getX() > right || ev.getY() < top || ev.getY() > bottom) {
                        isHideInput = true;
                    }
                }
                if (isHideInput) {
                    KeyboardHelper.getInstance().hideKeyboard(this);
                    return super.dispatchTouchEvent(ev);
                }
            }

            // Otherwise the window's views get the event. If none consumes it, or an exception is
            // printed, onTouchEvent decides the result.
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return onTouchEvent(ev);
    }

    
    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Returning from another screen reloads user data, then reloads the avatar from baseUrl
        // plus the user's relative avatar path.
        viewModel.refreshData();
        User user = viewModel.user;
        if (user != null && !TextUtils.isEmpty(user.avatar)) {
            ImageLoader.loadImage(this, MyApplication.instance.baseUrl + viewModel.user.avatar, R.mipmap.ic_me_logo, binding.avatar);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the balance is fetched each time the
        // screen returns to the front.
        viewModel.refreshBalance();

    }
    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public void beforeBinding() {
        // Must set viewModel here, since initData and the lifecycle methods dereference it.
        viewModel = ((AppComponentImpl) MyApplication.instance.appComponent).homeViewModelProvider.get();
    }

    @Override
    public void initData() {
        ImageLoader.transparentStatusBar(getWindow());
        NavigationHelper.getInstance().reset();
        viewModel.init(this);
        binding.setBannerInfo(viewModel);

        if (viewModel.user != null && !TextUtils.isEmpty(viewModel.user.avatar)) {
            ImageLoader.loadImage(this, MyApplication.instance.baseUrl + viewModel.user.avatar, R.mipmap.ic_me_logo, binding.avatar);
        }
        // Records a logged-in flag in preferences once the home screen is set up.
        PreferenceStore.getInstance().putValue("isLogin", Boolean.TRUE);
        binding.banner.addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(this));

    }
}
