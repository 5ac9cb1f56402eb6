/*
 * Click handler that closes the link screen by finishing the activity passed in.
 */
package app.listeners;

import android.view.View;

import com.melravan.hyb.ui.activity.LinkActivity;

public final class LinkCloseListener implements View.OnClickListener {

    public final LinkActivity activity;

    public LinkCloseListener(LinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
