/*
 * Opens the user privacy agreement. After logging an analytics event, it starts WebViewActivity
 * with the page file name in the "url" extra and the display title in the "title" extra.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.melravan.hyb.ui.activity.AboutActivity;
import com.melravan.hyb.ui.activity.WebViewActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 隐私协议点击监听器
 */
public final class AboutPrivacyListener implements View.OnClickListener {
    public final AboutActivity activity;

    public AboutPrivacyListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MobclickAgent.onEvent(activity, "6-27");
        Intent intent = new Intent(activity, WebViewActivity.class);
        // The value is a bare file name, not a full URL.
        intent.putExtra("url", "user_privacy_agreement.html");
        intent.putExtra("title", "用户隐私协议");
        activity.startActivity(intent);
    }
}
