/*
 * Opens the user service agreement. After logging an analytics event, it starts WebViewActivity
 * with the page file name in the "url" extra and the display title in the "title" extra.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.melravan.hyb.ui.activity.AboutActivity;
import com.melravan.hyb.ui.activity.WebViewActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 用户协议点击监听器
 */
public final class AboutUserAgreementListener implements View.OnClickListener {
    public final AboutActivity activity;

    public AboutUserAgreementListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MobclickAgent.onEvent(activity, "6-28");
        Intent i = new Intent(activity, WebViewActivity.class);
        // The value is a bare file name, not a full URL.
        i.putExtra("url", "user_service_agreement.html");
        i.putExtra("title", "用户服务协议");
        activity.startActivity(i);
    }
}
