/*
 * Cancel listener for a popup on the question detail screen; it only records an analytics event
 * when the popup is cancelled.
 */
package app.listeners;

import com.melravan.hyb.ui.activity.QuestionDetailActivity;
import com.umeng.analytics.MobclickAgent;

import com.lxj.xpopup.interfaces.OnCancelListener;

public final class QuestionCancelTracker implements OnCancelListener {
    public final QuestionDetailActivity activity;
    public QuestionCancelTracker(QuestionDetailActivity activity) { this.activity = activity; }
    @Override public final void onCancel() { MobclickAgent.onEvent(activity, "3-8"); }
}
