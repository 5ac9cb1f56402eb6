/*
 * Ties a task-select listener of the sign task adapter to the sign-in screen, keeping the activity
 * it was created with.
 */
package app.listeners;

import com.melravan.hyb.ui.activity.SignActivity;

import app.ui.adapter.SignTaskAdapter;

public final class SignListener implements SignTaskAdapter.SignTaskSelectListener {
    public final SignActivity activity;

    public SignListener(SignActivity activity) {
        this.activity = activity;
    }
}
