/*
 * Back button handler for the web page screen that delegates to onBackPressed, so it shares
 * whatever back handling WebViewActivity defines.
 */
package app.listeners;

import android.view.View;

import com.melravan.hyb.ui.activity.WebViewActivity;

/**
 * 返回按钮点击监听器
 */
public final class WebViewBackListener implements View.OnClickListener {
    public final WebViewActivity activity;

    public WebViewBackListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
