package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.melravan.hyb.ui.activity.InviteFriendActivity;
import com.umeng.analytics.MobclickAgent;

import ui.dialog.ListViewModel;

/**
 * Click handler for the invite share button: it logs an analytics event, then builds a fresh list
 * dialog view model and shows its dialog.
 */
public final class InviteFriendShareListener implements View.OnClickListener {

    public final InviteFriendActivity activity;

    public InviteFriendShareListener(InviteFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MobclickAgent.onEvent(activity, "7-16");
        Dialog dialog = new ListViewModel(activity).dialog;
        // The dialog is shown only when the view model produced one; a null dialog leaves the
        // click with only the analytics event.
        if (dialog != null) {
            dialog.show();
        }
    }
}
