/*
 * Forwards the adapter's load-more event to loadPage(1), which appends the next page of 20 answers
 * based on how many are already shown.
 */
package app.ui.ask;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class AnswerLoadMoreListener implements OnLoadMoreListener {
    public final MyAnswerFragment fragment;

    public AnswerLoadMoreListener(MyAnswerFragment myAnswerFragment) {
        this.fragment = myAnswerFragment;
    }

    @Override
    public final void onLoadMore() {
        this.fragment.loadPage(1);
    }
}
