/*
 * Back button handler for the location view; it logs an analytics event, then calls onBackPressed
 * so it acts like the system back key.
 */
package app.listeners;

import android.view.View;

import com.melravan.hyb.ui.activity.ViewLocationActivity;
import com.umeng.analytics.MobclickAgent;

public final class ViewLocationBackListener implements View.OnClickListener {
    public final ViewLocationActivity activity;
    public ViewLocationBackListener(ViewLocationActivity activity) { this.activity = activity; }
    @Override public final void onClick(View v) {
        MobclickAgent.onEvent(activity, "4-12");
        activity.onBackPressed();
    }
}
