/*
 * Forwards the adapter's load-more event to loadPage with mode 1, which, like any value other than
 * INITIAL_PAGE, means loading the next page.
 */
package app.ui.ask;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class PointsLoadMoreListener implements OnLoadMoreListener {
    public final PointsFragment fragment;

    public PointsLoadMoreListener(PointsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        fragment.loadPage(1);
    }
}
