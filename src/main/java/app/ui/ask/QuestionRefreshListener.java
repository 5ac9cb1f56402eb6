/*
 * Passes each swipe-to-refresh on the question list to the fragment as loadPage(0), the same call
 * its retry listener makes.
 */
package app.ui.ask;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class QuestionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MyAskFragment fragment;

    public QuestionRefreshListener(MyAskFragment myAskFragment) {
        this.fragment = myAskFragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.loadPage(0);
    }
}
