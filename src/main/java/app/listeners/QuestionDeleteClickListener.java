package app.listeners;

import android.view.View;

import com.melravan.hyb.ui.activity.QuestionDetailActivity;

/**
 * Shows the loading state and sends the delete request for the current question; the response goes
 * to QuestionDetailLoadCallback.
 */
public final class QuestionDeleteClickListener implements View.OnClickListener {
    public final QuestionDetailActivity activity;

    @Override
    public final void onClick(View view) {
        QuestionDetailActivity activity = this.activity;
        activity.stateLayout.showLoading();
        // activity.question must already be loaded, or getId() cannot be called.
        activity.questionApi.deleteQuestion(activity.question.getId()).enqueue(new QuestionDetailLoadCallback(activity));
    }

    public QuestionDeleteClickListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }
}
