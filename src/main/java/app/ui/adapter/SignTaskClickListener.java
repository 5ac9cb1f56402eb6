/*
 * Handles a tap on a SignTaskAdapter task row. Taps on tasks whose done flag is 1 are ignored, as
 * are taps when the adapter has no listener. Otherwise the activity is taken from the listener, an
 * analytics event is logged and a screen is opened by task type. Types "2" and "3" both open
 * HelpTruckerActivity, "4" opens InviteFriendActivity, and "5" opens PersonalActivity with the
 * extra "input" set to "sign". Any other type does nothing.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.listeners.SignListener;

import com.melravan.hyb.bean.SignTaskInfo;
import com.melravan.hyb.ui.activity.HelpTruckerActivity;
import com.melravan.hyb.ui.activity.InviteFriendActivity;
import com.melravan.hyb.ui.activity.PersonalActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Objects;

public final class SignTaskClickListener implements View.OnClickListener {

    public final SignTaskAdapter adapter;

    public final SignTaskInfo task;

    public SignTaskClickListener(SignTaskAdapter adapter, SignTaskInfo task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public final void onClick(View view) {
        SignTaskAdapter adapter = this.adapter;
        SignTaskInfo task = this.task;
        Objects.requireNonNull(adapter);
        if (task.getDone() != 1) {
            SignTaskAdapter.SignTaskSelectListener listener = adapter.listener;
            if (listener != null) {
                // The listener must be a SignListener, since it is cast to one to reach its
                // activity.
                Activity activity = ((SignListener)listener).activity;
                Objects.requireNonNull(activity);

                String SignType2_POINT = "2";
                String SignType3_POINT = "3";
                String SignType4_POINT = "4";
                String SignType5_POINT = "5";

                String taskType = task.getType();
                if (SignType2_POINT.equals(taskType)) {
                    MobclickAgent.onEvent(activity, "7-9");
                    HelpTruckerActivity.launch(activity);
                } else if (SignType3_POINT.equals(taskType)) {
                    MobclickAgent.onEvent(activity, "7-10");
                    HelpTruckerActivity.launch(activity);
                } else if (SignType4_POINT.equals(taskType)) {
                    MobclickAgent.onEvent(activity, "7-12");
                    Intent intent2 = new Intent(activity, InviteFriendActivity.class);
                    activity.startActivity(intent2);
                } else if (SignType5_POINT.equals(taskType)) {
                    MobclickAgent.onEvent(activity, "7-13");
                    Intent intent3 = new Intent(activity, PersonalActivity.class);
                    intent3.putExtra("input", "sign");
                    activity.startActivity(intent3);
                }
            }
        }
    }
}
