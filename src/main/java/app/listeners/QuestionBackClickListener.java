/*
 * Back button handler for the question screen. It logs an event, then calls onBackPressed rather
 * than finish, so any back handling the activity defines still runs.
 */
package app.listeners;

import android.view.View;

import com.melravan.hyb.ui.activity.QuestionDetailActivity;
import com.umeng.analytics.MobclickAgent;

public final class QuestionBackClickListener implements View.OnClickListener {
    public final QuestionDetailActivity activity;

    public QuestionBackClickListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        MobclickAgent.onEvent(this.activity, "3-10");
        this.activity.onBackPressed();
    }
}
