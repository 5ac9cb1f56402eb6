/*
 * Back control of the car info screen: logs analytics event "6-20" and then runs the activity's
 * onBackPressed, so the normal back handling decides what happens next.
 */
package app.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.melravan.hyb.ui.activity.CarInfoActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Objects;

public final class CarInfoBackListener implements View.OnClickListener {
    public final CarInfoActivity activity;

    @Override
    public final void onClick(View view) {
        ComponentActivity activity = this.activity;
        Objects.requireNonNull(activity);
        MobclickAgent.onEvent(activity, "6-20");
        activity.onBackPressed();
    }

    public CarInfoBackListener(CarInfoActivity activity) {
        this.activity = activity;
    }
}
