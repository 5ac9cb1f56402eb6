/*
 * Shows the about screen: it labels three rows, shows the installed version name under the title,
 * and runs an update check. The only part of the check's result this screen uses is the update
 * info, which relabels the third row. beforeBinding fetches the user API from the application's
 * component. initData then wires the back area, the privacy and agreement rows, the third row and
 * the logout button to listener classes, each of which receives this activity.
 */
package com.melravan.hyb.ui.activity;

import android.widget.TextView;

import app.databinding.AbstractAboutBinding;
import app.di.component.AppComponentImpl;
import app.net.api.UserApi;
import app.listeners.AboutFinishClickListener;
import app.listeners.AboutLogoutListener;
import app.listeners.AboutMapClickListener;
import app.listeners.AboutPrivacyListener;
import app.listeners.AboutUserAgreementListener;
import app.updater.AppUpdater;
import app.update.flow.UpdateManager;
import app.update.flow.UpdateStep;
import app.util.ImageLoader;

import com.sf.appupdater.entity.UpdateInfo;
import com.melravan.hyb.MyApplication;
import com.melravan.hyb.R;
import com.melravan.hyb.base.BaseBindActivity;

public class AboutActivity extends BaseBindActivity<AbstractAboutBinding> {
    public String tag = "AboutActivity";
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    public UserApi userApi;

    @Override
    public void beforeBinding() {
        // Casts the application's component to its concrete implementation to reach the user API
        // provider, and stores the result for the listeners built on this activity.
        userApi = ((AppComponentImpl) MyApplication.instance.appComponent).userApiProvider.get();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initData() {
        ImageLoader.transparentStatusBar(getWindow());

        binding.backLayout.setOnClickListener(new AboutFinishClickListener(this));

        binding.lineFirst.titleText.setText(getResources().getString(R.string.to_privacy));
        binding.lineSecond.titleText.setText(getResources().getString(R.string.to_protocol));

        binding.lineThird.titleText.setText(getResources().getString(R.string.to_check));
        binding.lineThird.rightText.setText(getResources().getString(R.string.to_new));

        TextView subtitle = binding.subtitle;
        String versionName;
        // Reads this package's versionName from the package manager. Any exception, such as the
        // package entry not being found, falls back to the fixed not-found label, so the subtitle
        // always gets some text.
        try {
            versionName = "当前版本：" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = "找不到版本号";
        }

        subtitle.setText(versionName);

        //初始化更新
        UpdateManager.UpdateBuilder builder = AppUpdater.getInstance().buildUpdateRequest(this);
        // execute is left empty. When the check reports update info, the third row's right text
        // changes from the default label to the update prefix followed by that version name.
        builder.stateListener = new UpdateStep() {
            @Override
            public void execute() {
            }

            @Override
            public void onUpdateInfo(UpdateInfo updateInfo) {
                binding.lineThird.rightText.setText("有更新 " + updateInfo.versionName);
            }
        };
        UpdateManager updateManager = builder.build();
        // Set on the built manager before checkUpdate, so this check runs with skipPrompt on.
        updateManager.skipPrompt = true;
        updateManager.checkUpdate();
        binding.lineFirst.itemLayout.setOnClickListener(new AboutPrivacyListener(this));
        binding.lineSecond.itemLayout.setOnClickListener(new AboutUserAgreementListener(this));
        binding.btnLogout.setOnClickListener(new AboutLogoutListener(this));
        binding.lineThird.itemLayout.setOnClickListener(new AboutMapClickListener(this));
    }
}
