/*
 * Opens the invite-friend screen from the Me screen, logging analytics event "7-15" before
 * starting InviteFriendActivity with an explicit intent.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melravan.hyb.ui.activity.InviteFriendActivity;
import com.melravan.hyb.ui.activity.MeActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Objects;

public final class MeInviteClickListener implements View.OnClickListener {
    public final MeActivity activity;

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        Objects.requireNonNull(activity);
        MobclickAgent.onEvent(activity, "7-15");
        // The Me activity is not finished, so it stays below the new screen.
        activity.startActivity(new Intent(activity, InviteFriendActivity.class));
    }

    public MeInviteClickListener(MeActivity activity) {
        this.activity = activity;
    }
}
