/*
 * Load-more listener for the question detail answer list that asks the activity to fetch answers
 * with mode 1, whereas pull-to-refresh uses 0.
 */
package app.listeners;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import com.melravan.hyb.ui.activity.QuestionDetailActivity;

public final class QuestionDetailTabListener implements OnLoadMoreListener {

    public final QuestionDetailActivity activity;

    public QuestionDetailTabListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        activity.loadAnswers(1);
    }
}
