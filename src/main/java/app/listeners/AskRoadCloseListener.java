/*
 * Closes the ask-road screen when its close control is clicked, first reporting analytics event
 * "4-4" through MobclickAgent with the activity as context and then finishing that activity.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import com.melravan.hyb.ui.activity.AskRoadActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Objects;

public final class AskRoadCloseListener implements View.OnClickListener {
    public final AskRoadActivity activity;

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        Objects.requireNonNull(activity);
        MobclickAgent.onEvent(activity, "4-4");
        activity.finish();
    }

    public AskRoadCloseListener(AskRoadActivity activity) {
        this.activity = activity;
    }
}
