/*
 * Profile screen: binds a MeViewModel, loads car info once at creation and labels and wires three
 * menu rows, the second of them hidden. On every resume it copies the current user's avatar, name,
 * questions and merit into view-model fields and notifies the binding. Results from screens it
 * opened either refetch the user info (code 2) or reload car info (code 1).
 */
package com.melravan.hyb.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.databinding.PageContentBinding;
import app.listeners.MeAboutClickListener;
import app.listeners.MeInviteClickListener;
import app.listeners.MeServiceClickListener;
import app.home.MeViewModel;
import app.home.UserInfoUpdateCallback;
import app.util.ImageLoader;

import com.melravan.hyb.BR;
import com.melravan.hyb.MyApplication;
import com.melravan.hyb.R;
import com.melravan.hyb.base.BaseBindActivity;
import com.melravan.hyb.bean.User;
import com.umeng.analytics.MobclickAgent;

@SuppressWarnings("deprecation")
public class MeActivity extends BaseBindActivity<PageContentBinding> {
    public String tag = "MeActivity";
    public MeViewModel mePresenter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2 logs an analytics event and refetches the user, with the callback updating
        // mePresenter; code 1 reloads car info; other codes are ignored.
        if (resultCode == 2) {
            MobclickAgent.onEvent(this, "6-17");
            mePresenter.userAccountApi.getUserInfo().enqueue(new UserInfoUpdateCallback(mePresenter));
        } else if (resultCode == 1) {
            mePresenter.loadCarInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        User user = MyApplication.instance.getCurrentUser();
        // With no logged-in user nothing is refreshed and the fields keep their previous values.
        if (user == null) {
            return;
        }
        // An empty avatar path or name leaves the previous avatar or vehicleType in place.
        if (!TextUtils.isEmpty(user.avatar)) {
            loadAvatar(user.avatar);
        }
        if (!TextUtils.isEmpty(user.name)) {
            mePresenter.vehicleType = user.name;
            mePresenter.notifyPropertyChanged(BR.vehicleType);
        }
        // Concatenating with "" turns the value into text for the binding, e.g. 5 becomes "5".
        mePresenter.emitStandard = "" + user.questions;
        mePresenter.notifyPropertyChanged(BR.emitStandard);
        mePresenter.axleNumber = "" + user.merit;
        mePresenter.notifyPropertyChanged(BR.axleNumber);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void beforeBinding() {
        mePresenter = new MeViewModel();
    }

    /**
     * 初始化{@link PageContentBinding}
     */
    @Override
    public void initData() {
        ImageLoader.transparentStatusBar(getWindow());
        mePresenter.activity = this;
        mePresenter.loadCarInfo();
        binding.setViewModel(mePresenter);
        // The second row is labelled and given a listener even though it is hidden here.
        binding.itemTwo.getRoot().setVisibility(View.GONE);
        binding.itemTwo.titleText.setText("邀请好友");
        binding.itemThree.titleText.setText("联系客服");
        binding.itemOne.titleText.setText("关于我们");
        binding.itemTwo.getRoot().setOnClickListener(new MeInviteClickListener(this));
        binding.itemThree.getRoot().setOnClickListener(new MeServiceClickListener(this));
        binding.itemOne.getRoot().setOnClickListener(new MeAboutClickListener(this));
    }

    public void loadAvatar(String avatar) {
        // The stored avatar path is appended to the app's base URL, with ic_me_logo as the
        // placeholder image.
        ImageLoader.loadImage(this, MyApplication.instance.baseUrl + avatar, R.mipmap.ic_me_logo, this.binding.avatar);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_me;
    }
}
