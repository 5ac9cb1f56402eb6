package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melravan.hyb.ui.activity.QuestionDetailActivity;

/**
 * Pull to refresh handler for the question detail screen.
 */
public final class QuestionRefreshListener implements SwipeRefreshLayout.h_2 {

    public final QuestionDetailActivity activity;

    public QuestionRefreshListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        //刷新
        activity.loadAnswers(0);
    }
}
