/*
 * Click handler that closes the invite-friend screen by finishing the activity it was built with.
 */
package app.listeners;

import android.view.View;

import com.melravan.hyb.ui.activity.InviteFriendActivity;

public final class InviteFriendCloseListener implements View.OnClickListener {

    public final InviteFriendActivity activity;

    public InviteFriendCloseListener(InviteFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
