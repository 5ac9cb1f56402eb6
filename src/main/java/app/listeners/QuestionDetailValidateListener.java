/*
 * Opens the publish-answer dialog on click only when the activity's updateButtonsVisibility
 * returns false; a true result ends the click there.
 */
package app.listeners;

import android.view.View;

import com.melravan.hyb.ui.activity.QuestionDetailActivity;

public final class QuestionDetailValidateListener implements View.OnClickListener {
    public final QuestionDetailActivity activity;

    @Override
    public final void onClick(View view) {
        QuestionDetailActivity activity = this.activity;
        if (!activity.updateButtonsVisibility()) {
            activity.showPublishAnswerDialog();
        }
    }

    public QuestionDetailValidateListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }
}
