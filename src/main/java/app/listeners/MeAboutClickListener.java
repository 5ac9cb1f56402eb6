/*
 * Opens the About screen from the Me screen, logging analytics event "6-26" before starting
 * AboutActivity with an explicit intent.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melravan.hyb.ui.activity.AboutActivity;
import com.melravan.hyb.ui.activity.MeActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Objects;

public final class MeAboutClickListener implements View.OnClickListener {
    public final MeActivity activity;

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        Objects.requireNonNull(activity);
        MobclickAgent.onEvent(activity, "6-26");
        // The Me activity is not finished, so it stays below the new screen.
        activity.startActivity(new Intent(activity, AboutActivity.class));
    }

    public MeAboutClickListener(MeActivity activity) {
        this.activity = activity;
    }
}
