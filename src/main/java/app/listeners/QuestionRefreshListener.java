package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melravan.hyb.ui.activity.QuestionDetailActivity;

/**
 * Pull-to-refresh listener on the question detail screen that reloads the answers through
 * loadAnswers with mode 0, while load-more passes 1.
 */
public final class QuestionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final QuestionDetailActivity activity;

    public QuestionRefreshListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        //刷新
        activity.loadAnswers(0);
    }
}
