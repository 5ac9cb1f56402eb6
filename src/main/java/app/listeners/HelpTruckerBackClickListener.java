/*
 * Back button handler for the help screen. It logs an analytics event first and then finishes the
 * activity, so the event is recorded before the screen closes.
 */
package app.listeners;

import android.view.View;

import com.melravan.hyb.ui.activity.HelpTruckerActivity;
import com.umeng.analytics.MobclickAgent;

public final class HelpTruckerBackClickListener implements View.OnClickListener {
    public final HelpTruckerActivity activity;

    public HelpTruckerBackClickListener(HelpTruckerActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        HelpTruckerActivity truckerActivity = this.activity;
        MobclickAgent.onEvent(truckerActivity, "3-11");
        truckerActivity.finish();
    }
}
