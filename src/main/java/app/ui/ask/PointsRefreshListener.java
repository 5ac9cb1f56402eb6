/*
 * Makes a swipe-to-refresh gesture reload from the first page by calling loadPage with
 * INITIAL_PAGE, which also clears the seen-month headers.
 */
package app.ui.ask;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class PointsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PointsFragment fragment;

    public PointsRefreshListener(PointsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.loadPage(PointsFragment.INITIAL_PAGE);
    }
}
