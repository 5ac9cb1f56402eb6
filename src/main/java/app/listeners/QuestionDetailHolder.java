package app.listeners;

import com.melravan.hyb.ui.activity.QuestionDetailActivity;

/**
 * Holds the question detail activity for later use.
 */
public final class QuestionDetailHolder {

    public final QuestionDetailActivity activity;

    public QuestionDetailHolder(QuestionDetailActivity activity) {
        this.activity = activity;
    }
}
