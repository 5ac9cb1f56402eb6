/*
 * Back control of the change-name screen: a click only delegates to the activity's onBackPressed,
 * with no analytics event or check.
 */
package app.listeners;

import android.view.View;

import com.melravan.hyb.ui.activity.ChangeNameActivity;

public final class ChangeNameBackListener implements View.OnClickListener {
    public final ChangeNameActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }

    public ChangeNameBackListener(ChangeNameActivity activity) {
        this.activity = activity;
    }
}
