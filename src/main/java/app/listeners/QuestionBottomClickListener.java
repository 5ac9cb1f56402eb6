/*
 * Bottom bar action of the question detail screen: logs analytics event "3-5" and opens the
 * publish-answer dialog, without the updateButtonsVisibility check that
 * QuestionDetailValidateListener makes first.
 */
package app.listeners;

import android.view.View;

import com.melravan.hyb.ui.activity.QuestionDetailActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Objects;

public final class QuestionBottomClickListener implements View.OnClickListener {
    public final QuestionDetailActivity activity;

    @Override
    public final void onClick(View view) {
        QuestionDetailActivity activity = this.activity;
        Objects.requireNonNull(activity);
        MobclickAgent.onEvent(activity, "3-5");
        activity.showPublishAnswerDialog();
    }

    public QuestionBottomClickListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }
}
