/*
 * Passes each load-more event from the question list to the fragment as loadPage(1), while
 * QuestionRefreshListener passes 0.
 */
package app.ui.ask;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class QuestionLoadMoreListener implements OnLoadMoreListener {
    public final MyAskFragment fragment;

    public QuestionLoadMoreListener(MyAskFragment myAskFragment) {
        this.fragment = myAskFragment;
    }

    @Override
    public final void onLoadMore() {
        this.fragment.loadPage(1);
    }
}
