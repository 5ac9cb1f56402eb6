/*
 * Confirm handler that closes the current question. It logs an event, hides the publish tip and
 * shows the loading dialog. It then sends the close request by question id, and
 * QuestionDetailCallback handles the reply.
 */
package app.listeners;

import android.view.View;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.melravan.hyb.ui.activity.QuestionDetailActivity;
import com.umeng.analytics.MobclickAgent;

import app.ui.util.DialogManager;

public final class QuestionCloseCancelListener implements OnConfirmListener {
    public final QuestionDetailActivity activity;

    public QuestionCloseCancelListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    public final void onConfirm() {
        QuestionDetailActivity detailActivity = this.activity;
        MobclickAgent.onEvent(detailActivity, "4-16");
        detailActivity.binding.includeHeader.layoutPublishTip.setVisibility(View.GONE);
        DialogManager.getInstance().showLoading(detailActivity);
        // The id comes from the activity's question field, so the question must already be loaded
        // when this confirm fires.
        detailActivity.questionApi.closeQuestion(detailActivity.question.getId()).enqueue(new QuestionDetailCallback(detailActivity));
    }
}
