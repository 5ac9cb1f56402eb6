/*
 * Logs the user out from the About screen: it records an analytics event, sets the stored login
 * flag to false, clears the cached car info, then opens MainActivity with "isFromLogout" set to
 * true.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melravan.hyb.MainActivity;
import com.melravan.hyb.MyApplication;
import com.melravan.hyb.ui.activity.AboutActivity;
import com.umeng.analytics.MobclickAgent;

import app.ui.util.PreferenceStore;

public final class AboutLogoutListener implements View.OnClickListener {
    public final AboutActivity activity;
    public AboutLogoutListener(AboutActivity activity) { this.activity = activity; }
    @Override public final void onClick(View v) {
        MobclickAgent.onEvent(activity, "6-31");
        PreferenceStore.getInstance().putValue("isLogin", Boolean.FALSE);
        MyApplication.instance.setCarInfo(null);
        Intent i = new Intent(activity, MainActivity.class);
        Bundle b = new Bundle();
        b.putBoolean("isFromLogout", true);
        i.putExtras(b);
        activity.startActivity(i);
        // Called after startActivity, so MainActivity is already launched when this activity and
        // the ones below it with the same affinity are finished.
        activity.finishAffinity();
    }
}
