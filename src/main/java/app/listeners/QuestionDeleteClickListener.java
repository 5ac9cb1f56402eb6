package app.listeners;

import android.view.View;

import com.melravan.hyb.ui.activity.QuestionDetailActivity;

/**
 * Retry of the error view: shows the loading state and loads the current question again; the
 * response goes to QuestionDetailLoadCallback.
 */
public final class QuestionDeleteClickListener implements View.OnClickListener {
    public final QuestionDetailActivity activity;

    @Override
    public final void onClick(View view) {
        QuestionDetailActivity activity = this.activity;
        activity.stateLayout.showLoading();
        // activity.question must already be loaded, or getId() cannot be called.
        activity.questionApi.getQuestionDetail(activity.question.getId()).enqueue(new QuestionDetailLoadCallback(activity));
    }

    public QuestionDeleteClickListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }
}
