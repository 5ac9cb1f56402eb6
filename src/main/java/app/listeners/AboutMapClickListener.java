/*
 * Starts an update check from the About screen. After logging an event, it takes an update builder
 * from AppUpdater and attaches UpdateCheckListener as the prompter and AboutPageCallback as the
 * state listener. It then builds the UpdateManager and calls checkUpdate.
 */
package app.listeners;

import android.view.View;

import com.melravan.hyb.ui.activity.AboutActivity;
import com.umeng.analytics.MobclickAgent;

import app.update.flow.UpdateManager;
import app.update2.UpdateCheckListener;
import app.updater.AppUpdater;

/**
 * 检查更新点击监听器
 */
public final class AboutMapClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    public AboutMapClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MobclickAgent.onEvent(activity, "6-30");
        UpdateManager.UpdateBuilder builder = AppUpdater.getInstance().buildUpdateRequest(activity);
        builder.setPrompter(new UpdateCheckListener(activity));
        builder.stateListener = new AboutPageCallback(activity);
        UpdateManager mgr = builder.build();
        mgr.checkUpdate();
    }
}
