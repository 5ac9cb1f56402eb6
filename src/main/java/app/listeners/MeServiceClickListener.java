/*
 * Opens the service screen from the Me screen, logging analytics event "6-25" before starting
 * ServiceActivity with an explicit intent.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melravan.hyb.ui.activity.MeActivity;
import com.melravan.hyb.ui.activity.ServiceActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Objects;

public final class MeServiceClickListener implements View.OnClickListener {
    public final MeActivity activity;

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        Objects.requireNonNull(activity);
        MobclickAgent.onEvent(activity, "6-25");
        // The Me activity is not finished, so it stays below the new screen.
        activity.startActivity(new Intent(activity, ServiceActivity.class));
    }

    public MeServiceClickListener(MeActivity activity) {
        this.activity = activity;
    }
}
