package app.listeners;

import com.melravan.hyb.ui.activity.QuestionDetailActivity;

/**
 * Load more handler that fetches the next answer page.
 */
public final class QuestionDetailTabListener implements c.a.a.a.a.e.b {

    public final QuestionDetailActivity activity;

    public QuestionDetailTabListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        // Argument 1 requests the next page; 0 refreshes.
        activity.loadAnswers(1);
    }
}
