package com.melravan.hyb.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.update.listener.UpdateVersionCancelListener;
import app.update.listener.UpdateVersionInstallListener;
import app.update.listener.UpdateVersionRetryListener;

import com.lxj.xpopup.core.CenterPopupView;
import com.melravan.hyb.R;

/**
 * Centre popup offering a new version: what it brings, "update now", "later" (not for a forced
 * update) and "ignore this version" (only when the version may be ignored). Each button closes
 * the popup, then calls updateClickListener.
 */
public class UpdateVersionDialog extends CenterPopupView {
    public String upgradeContent;
    /**
     * Set these before show(); onCreate reads them once.
     */
    public OnUpdateClickListener updateClickListener;
    public boolean force;
    public boolean ignorable;

    public UpdateVersionDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_update_version;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_content)).setText(upgradeContent);
        // The upgrade, cancel and ignore buttons each get their own listener bound to this dialog.
        findViewById(R.id.tv_upgrade).setOnClickListener(new UpdateVersionRetryListener(this));
        View cancelView = findViewById(R.id.tv_cancel);
        // A forced update offers no "later".
        cancelView.setVisibility(force ? View.GONE : View.VISIBLE);
        cancelView.setOnClickListener(new UpdateVersionCancelListener(this));
        View ignoreView = findViewById(R.id.tv_ignore);
        // "Ignore this version" appears only when the version may be ignored.
        ignoreView.setVisibility(ignorable ? View.VISIBLE : View.GONE);
        ignoreView.setOnClickListener(new UpdateVersionInstallListener(this));
    }

    /**
     * install: "ignore this version" (the update check stores the ignored version); upgrade:
     * "update now"; cancel: "later".
     */
    public interface OnUpdateClickListener {
        void install();

        void upgrade();

        void cancel();
    }
}
