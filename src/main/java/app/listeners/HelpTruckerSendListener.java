/*
 * On click, logs an analytics event and opens the address picker with the activity's current city,
 * handing the chosen place to HelpTruckerShareCallback.
 */
package app.listeners;

import android.view.View;

import com.melravan.hyb.ui.activity.HelpTruckerActivity;
import com.umeng.analytics.MobclickAgent;

import app.ui.util.AddressDataManager;

public final class HelpTruckerSendListener implements View.OnClickListener {
    public final HelpTruckerActivity activity;
    public HelpTruckerSendListener(HelpTruckerActivity activity) { this.activity = activity; }
    @Override public final void onClick(View v) {
        MobclickAgent.onEvent(activity, "3-15");
        AddressDataManager.getInstance(activity).showPicker(activity, activity.city, new HelpTruckerShareCallback(activity));
    }
}
