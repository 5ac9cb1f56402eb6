/*
 * Forwards a swipe-to-refresh on the answer list to loadPage(0), which fetches page 1 again and
 * replaces the whole list.
 */
package app.ui.ask;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class AnswerRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MyAnswerFragment fragment;

    public AnswerRefreshListener(MyAnswerFragment myAnswerFragment) {
        this.fragment = myAnswerFragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.loadPage(0);
    }
}
